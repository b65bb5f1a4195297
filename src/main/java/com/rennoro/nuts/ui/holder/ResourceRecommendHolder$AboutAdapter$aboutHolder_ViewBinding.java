/*
 * Fills the five view fields of the row holder used by ResourceRecommendHolder's adapter with
 * views looked up by id under the row's view. It clears those fields again on unbind.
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

/** ResourceRecommendHolder.AboutAdapter.aboutHolder 的视图绑定器 */
public class ResourceRecommendHolder$AboutAdapter$aboutHolder_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind. Null afterwards marks the binding as cleared.
     */
    private ResourceRecommendHolder.AboutAdapter.aboutHolder target;

    @UiThread
    public ResourceRecommendHolder$AboutAdapter$aboutHolder_ViewBinding(ResourceRecommendHolder.AboutAdapter.aboutHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is not found under source
        // or the view is not of the given class. Every row layout must therefore contain all five
        // ids.
        target.recommendLiveImage = Utils.findRequiredViewAsType(source, R.id.recommend_live_image, "field 'recommendLiveImage'", ImageView.class);
        target.recommendLiveTitle = Utils.findRequiredViewAsType(source, R.id.recommend_live_title, "field 'recommendLiveTitle'", TextView.class);
        target.recommendLiveTime = Utils.findRequiredViewAsType(source, R.id.recommend_live_time, "field 'recommendLiveTime'", TextView.class);
        target.recommendLiveDesc = Utils.findRequiredViewAsType(source, R.id.recommend_live_desc, "field 'recommendLiveDesc'", TextView.class);
        target.recommendLivePrice = Utils.findRequiredViewAsType(source, R.id.recommend_live_price, "field 'recommendLivePrice'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResourceRecommendHolder.AboutAdapter.aboutHolder target = this.target;
        // A second call throws here, because the first call set target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The holder's fields are nulled so it no longer holds the row's views.
        target.recommendLiveImage = null;
        target.recommendLiveTitle = null;
        target.recommendLiveTime = null;
        target.recommendLiveDesc = null;
        target.recommendLivePrice = null;
    }
}
