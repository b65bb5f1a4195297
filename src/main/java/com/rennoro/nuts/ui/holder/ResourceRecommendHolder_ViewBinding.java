/*
 * Binds the recommend row's RecyclerView field from the about_activity_list id and clears it in
 * unbind; a missing or wrong-typed view fails at construction.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/** ResourceRecommendHolder 的视图绑定器 */
public class ResourceRecommendHolder_ViewBinding implements Unbinder {
    private ResourceRecommendHolder target;

    @UiThread
    public ResourceRecommendHolder_ViewBinding(ResourceRecommendHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.about_activity_list, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResourceRecommendHolder target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
