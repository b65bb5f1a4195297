/*
 * Injects the title TextView from the row's view tree into ResourceResTitleHolder and clears that
 * reference again on unbind, so the holder stops referencing the view.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceResTitleHolder_ViewBinding implements Unbinder {

    private ResourceResTitleHolder target;

    @UiThread
    public ResourceResTitleHolder_ViewBinding(ResourceResTitleHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view is not a TextView, so a
        // layout mismatch shows up as soon as the binding is created.
        target.mCommonResTitle = Utils.findRequiredViewAsType(source, R.id.common_res_title,
                "field 'mCommonResTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourceResTitleHolder target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mCommonResTitle = null;
    }
}
