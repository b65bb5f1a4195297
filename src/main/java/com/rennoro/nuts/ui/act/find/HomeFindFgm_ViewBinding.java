/*
 * Adds three views for HomeFindFgm on top of BaseRecyclerViewFgm_ViewBinding: the pull-to-refresh
 * container, the floating button and a status-bar spacer. The constructor lets the base bind its
 * views first. unbind clears this class's fields and then hands over to the base unbind.
 */
package com.rennoro.nuts.ui.act.find;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/** HomeFindFgm 的视图绑定器：在列表页的绑定之上加顶部间隔、下拉容器和回顶按钮 */
public class HomeFindFgm_ViewBinding extends BaseRecyclerViewFgm_ViewBinding {
    /**
     * This typed reference lets the subclass fields be cleared with their own one-time check.
     */
    private HomeFindFgm target;

    @UiThread
    public HomeFindFgm_ViewBinding(HomeFindFgm target, View source) {
        super(target, source);

        this.target = target;

        target.ptrContainer = Utils.findRequiredViewAsType(source, R.id.ptrContainer, "field 'ptrContainer'", PtrClassicFrameLayout.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        // Accepted as any View type.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    }

    @Override
    public void unbind() {
        HomeFindFgm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrContainer = null;
        target.fab = null;
        target.status_bar_view = null;

        // Called last so the base clears its own fields after this class's; without it the
        // base-bound views would stay set on the fragment.
        super.unbind();
    }
}
