/*
 * Finds the label flex container in the item view, stores it on the holder, and clears it on
 * unbind, which may run only once.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.rennoro.nuts.R;

/** ResourceLabelHolder 的视图绑定器 */
public class ResourceLabelHolder_ViewBinding implements Unbinder {
    private ResourceLabelHolder target;

    @UiThread
    public ResourceLabelHolder_ViewBinding(ResourceLabelHolder target, View source) {
        this.target = target;

        // The view must be a FlexboxLayout, since the holder adds chips to it; any other type
        // fails binding here.
        target.mCommonDetailLabelList = Utils.findRequiredViewAsType(source, R.id.common_detail_label_list, "field 'mCommonDetailLabelList'", FlexboxLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResourceLabelHolder target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonDetailLabelList = null;
    }
}
