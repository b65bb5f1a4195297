/*
 * Connects a ResourceChildColumnHolder to its nested list and its "more" layout by resource id.
 * unbind clears both fields and can be called only once.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceChildColumnHolder_ViewBinding implements Unbinder {
    private ResourceChildColumnHolder target;

    @UiThread
    public ResourceChildColumnHolder_ViewBinding(ResourceChildColumnHolder target, View source) {
        this.target = target;

        target.columnList = Utils.findRequiredViewAsType(source, R.id.column_list, "field 'columnList'", RecyclerView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.column_list_more, "field 'more'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws; target is nulled first so the check catches it.
        ResourceChildColumnHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.columnList = null;
        target.more = null;
    }
}
