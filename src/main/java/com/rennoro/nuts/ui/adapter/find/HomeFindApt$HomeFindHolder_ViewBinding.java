/*
 * Connects a HomeFindApt.HomeFindHolder to the views in its item layout. The constructor looks up
 * five views by id in source and stores them directly in the holder's fields. unbind nulls those
 * same fields and drops the holder reference, so each binding can be cleared only once.
 */
package com.rennoro.nuts.ui.adapter.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class HomeFindApt$HomeFindHolder_ViewBinding implements Unbinder {
  private HomeFindApt.HomeFindHolder target;

  @UiThread
  public HomeFindApt$HomeFindHolder_ViewBinding(HomeFindApt.HomeFindHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, naming the field in the message. The
    // AsType lookups also fail if the view is not of the requested class.
    target.recommendTopicHeaderView = Utils.findRequiredView(source, R.id.recommend_topic_header_view, "field 'recommendTopicHeaderView'");
    target.recommendTopicImg = Utils.findRequiredViewAsType(source, R.id.recommend_topic_img, "field 'recommendTopicImg'", ImageView.class);
    target.recommendTopicTitle = Utils.findRequiredViewAsType(source, R.id.recommend_topic_title, "field 'recommendTopicTitle'", TextView.class);
    target.recommendTopicBottomView = Utils.findRequiredView(source, R.id.recommend_topic_bottom_view, "field 'recommendTopicBottomView'");
    target.topic_layout = Utils.findRequiredViewAsType(source, R.id.topic_layout, "field 'topic_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFindApt.HomeFindHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendTopicHeaderView = null;
    target.recommendTopicImg = null;
    target.recommendTopicTitle = null;
    target.recommendTopicBottomView = null;
    target.topic_layout = null;
  }
}
