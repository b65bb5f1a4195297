/*
 * Connects a ResourceChildLiveHolder to the seven views in its row layout by resource id. The
 * constructor fails at once if any id is missing or has the wrong view type. unbind clears every
 * field and may run only once per binding.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceChildLiveHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder; null once unbind has run.
     */
    private ResourceChildLiveHolder target;

    @UiThread
    public ResourceChildLiveHolder_ViewBinding(ResourceChildLiveHolder target, View source) {
        this.target = target;

        // Plain View fields use findRequiredView; typed fields use findRequiredViewAsType, which
        // also checks the cast.
        target.recommendLiveHeaderView = Utils.findRequiredView(source, R.id.recommend_live_header_view, "field 'recommendLiveHeaderView'");
        target.recommendLiveImage = Utils.findRequiredViewAsType(source, R.id.recommend_live_image, "field 'recommendLiveImage'", ImageView.class);
        target.recommendLiveTitle = Utils.findRequiredViewAsType(source, R.id.recommend_live_title, "field 'recommendLiveTitle'", TextView.class);
        target.recommendLiveDesc = Utils.findRequiredViewAsType(source, R.id.recommend_live_desc, "field 'recommendLiveDesc'", TextView.class);
        target.recommendLivePrice = Utils.findRequiredViewAsType(source, R.id.recommend_live_price, "field 'recommendLivePrice'", TextView.class);
        target.recommendLiveBottomView = Utils.findRequiredView(source, R.id.recommend_live_bottom_view, "field 'recommendLiveBottomView'");
        target.recommendLiveTime = Utils.findRequiredViewAsType(source, R.id.recommend_live_time, "field 'recommendLiveTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local so the fields can be cleared after the shared reference is
        // nulled.
        ResourceChildLiveHolder target = this.target;
        // Throws on a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommendLiveHeaderView = null;
        target.recommendLiveImage = null;
        target.recommendLiveTitle = null;
        target.recommendLiveDesc = null;
        target.recommendLivePrice = null;
        target.recommendLiveBottomView = null;
        target.recommendLiveTime = null;
    }
}
