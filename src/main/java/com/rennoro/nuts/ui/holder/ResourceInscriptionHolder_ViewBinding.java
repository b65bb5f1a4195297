/*
 * Looks up the inscription label in the item view, stores it on the holder and clears it on
 * unbind; the holder's bindView relies on this binder having run first.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/** ResourceInscriptionHolder 的视图绑定器 */
public class ResourceInscriptionHolder_ViewBinding implements Unbinder {
    private ResourceInscriptionHolder target;

    @UiThread
    public ResourceInscriptionHolder_ViewBinding(ResourceInscriptionHolder target, View source) {
        this.target = target;

        // The id must resolve to a TextView, or binding fails when this constructor runs.
        target.inscription_txt = Utils.findRequiredViewAsType(source, R.id.inscription_txt, "field 'inscription_txt'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResourceInscriptionHolder target = this.target;
        // Nulling target before clearing the field makes unbind one-shot: a second call finds null
        // and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inscription_txt = null;
    }
}
