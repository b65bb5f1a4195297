/*
 * Assigns the two views of ResourceAuthorLiveHeaderHolder from its layout and clears them on
 * unbind. The count view must be a TextView, while the more link is looked up as a plain View, so
 * any widget type is accepted for that id.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceAuthorLiveHeaderHolder_ViewBinding implements Unbinder {
  private ResourceAuthorLiveHeaderHolder target;

  @UiThread
  public ResourceAuthorLiveHeaderHolder_ViewBinding(ResourceAuthorLiveHeaderHolder target, View source) {
    this.target = target;

    target.mAuthorLiveHeaderActivitiesCount = Utils.findRequiredViewAsType(source, R.id.author_live_header_activities_count, "field 'mAuthorLiveHeaderActivitiesCount'", TextView.class);
    // findRequiredView checks only that the id exists under source, not the view's class.
    target.mAuthorLiveHeaderActivitiesMore = Utils.findRequiredView(source, R.id.author_live_header_activities_more, "field 'mAuthorLiveHeaderActivitiesMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceAuthorLiveHeaderHolder target = this.target;
    // unbind works once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthorLiveHeaderActivitiesCount = null;
    target.mAuthorLiveHeaderActivitiesMore = null;
  }
}
