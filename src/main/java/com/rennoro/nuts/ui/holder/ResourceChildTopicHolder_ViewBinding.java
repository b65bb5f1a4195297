/*
 * Connects a ResourceChildTopicHolder to its header, image, title, bottom view and layout
 * container by resource id. Missing ids or wrong view types fail at construction. unbind clears
 * all five fields and may run only once.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceChildTopicHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind; null afterwards.
     */
    private ResourceChildTopicHolder target;

    @UiThread
    public ResourceChildTopicHolder_ViewBinding(ResourceChildTopicHolder target, View source) {
        this.target = target;

        target.recommendTopicHeaderView = Utils.findRequiredView(source, R.id.recommend_topic_header_view, "field 'recommendTopicHeaderView'");
        target.recommendTopicImg = Utils.findRequiredViewAsType(source, R.id.recommend_topic_img, "field 'recommendTopicImg'", ImageView.class);
        target.recommendTopicTitle = Utils.findRequiredViewAsType(source, R.id.recommend_topic_title, "field 'recommendTopicTitle'", TextView.class);
        target.recommendTopicBottomView = Utils.findRequiredView(source, R.id.recommend_topic_bottom_view, "field 'recommendTopicBottomView'");
        // topic_layout must be a RelativeLayout in the layout, or the typed lookup fails.
        target.topic_layout = Utils.findRequiredViewAsType(source, R.id.topic_layout, "field 'topic_layout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourceChildTopicHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommendTopicHeaderView = null;
        target.recommendTopicImg = null;
        target.recommendTopicTitle = null;
        target.recommendTopicBottomView = null;
        target.topic_layout = null;
    }
}
