/*
 * Attaches the layout, image and title views of a topic holder and later clears them. The
 * constructor looks each view up by id in the row view and assigns it to the holder's field.
 * unbind nulls the same three fields and allows only one call.
 */
package com.rennoro.nuts.ui.adapter.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class TopicApt$TopicHolder_ViewBinding implements Unbinder {
  private TopicApt.TopicHolder target;

  @UiThread
  public TopicApt$TopicHolder_ViewBinding(TopicApt.TopicHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, naming the field in the
    // message.
    target.item_topic_layout = Utils.findRequiredViewAsType(source, R.id.item_topic_layout, "field 'item_topic_layout'", RelativeLayout.class);
    target.item_topic_img = Utils.findRequiredViewAsType(source, R.id.item_topic_img, "field 'item_topic_img'", ImageView.class);
    target.item_topic_title = Utils.findRequiredViewAsType(source, R.id.item_topic_title, "field 'item_topic_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicApt.TopicHolder target = this.target;
    // After the first unbind the target is null, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_topic_layout = null;
    target.item_topic_img = null;
    target.item_topic_title = null;
  }
}
