/*
 * Attaches ResourceCmtHolder's RecyclerView field to the view found under the row root, and clears
 * it on unbind.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceCmtHolder_ViewBinding implements Unbinder {
    private ResourceCmtHolder target;

    @UiThread
    public ResourceCmtHolder_ViewBinding(ResourceCmtHolder target, View source) {
        this.target = target;

        // The lookup requires a view with this id that is a RecyclerView, and fails with the field
        // name otherwise.
        target.cmtList = Utils.findRequiredViewAsType(source, R.id.cmt_list_recyclerview, "field 'cmtList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourceCmtHolder target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cmtList = null;
    }
}
