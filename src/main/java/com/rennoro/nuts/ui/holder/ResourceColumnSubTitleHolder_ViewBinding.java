/*
 * Looks up ResourceColumnSubTitleHolder's title TextView by id when a row is bound to the holder,
 * and nulls it again on unbind.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceColumnSubTitleHolder_ViewBinding implements Unbinder {
    private ResourceColumnSubTitleHolder target;

    @UiThread
    public ResourceColumnSubTitleHolder_ViewBinding(ResourceColumnSubTitleHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if no TextView with this id is found under source.
        target.mCommonResTitle = Utils.findRequiredViewAsType(source, R.id.common_res_title, "field 'mCommonResTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourceColumnSubTitleHolder target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonResTitle = null;
    }
}
