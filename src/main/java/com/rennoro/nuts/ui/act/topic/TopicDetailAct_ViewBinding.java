/*
 * Fills the two @BindView fields of TopicDetailAct from a view tree and clears them again on
 * unbind.
 */
package com.rennoro.nuts.ui.act.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.pulltozoomview.PullToZoomScrollViewEx;

public class TopicDetailAct_ViewBinding implements Unbinder {
  private TopicDetailAct target;

  @UiThread
  public TopicDetailAct_ViewBinding(TopicDetailAct target) {
    // Looks the views up from the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailAct_ViewBinding(TopicDetailAct target, View source) {
    this.target = target;

    // findRequiredView lookups throw when the id is absent, naming the field in the message.
    target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'mScrollContainer'", PullToZoomScrollViewEx.class);
    target.mLoadingLayout = Utils.findRequiredView(source, R.id.common_loading_layout, "field 'mLoadingLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAct target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollContainer = null;
    target.mLoadingLayout = null;
  }
}
