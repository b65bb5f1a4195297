/*
 * Butter Knife binding for HomeActivityFgm. The constructor finds the status bar spacer, the
 * pull-to-refresh container and the floating button in the source view and assigns them to the
 * fragment's fields. It also routes button taps to onViewClicked through a debouncing listener.
 * unbind clears those fields and the listener and then hands off to the base binding; calling it a
 * second time throws IllegalStateException.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm_ViewBinding;
import com.melnykov.fab.FloatingActionButton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeActivityFgm_ViewBinding extends BaseRecyclerViewFgm_ViewBinding {
    private HomeActivityFgm target;

    /**
     * Holds the button view so that unbind can detach its click listener after the fragment's
     * fields are cleared.
     */
    private View view2131296940;

    @UiThread
    public HomeActivityFgm_ViewBinding(final HomeActivityFgm target, View source) {
        // The base binding runs first and binds the views declared by BaseRecyclerViewFgm.
        super(target, source);

        this.target = target;

        View view;
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.ptrContainer = Utils.findRequiredViewAsType(source, R.id.ptrContainer, "field 'ptrContainer'", PtrClassicFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fab, "field 'fabTop' and method 'onViewClicked'");
        target.fabTop = Utils.castView(view, R.id.fab, "field 'fabTop'", FloatingActionButton.class);
        view2131296940 = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivityFgm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status_bar_view = null;
        target.ptrContainer = null;
        target.fabTop = null;

        view2131296940.setOnClickListener(null);
        view2131296940 = null;

        super.unbind();
    }
}
