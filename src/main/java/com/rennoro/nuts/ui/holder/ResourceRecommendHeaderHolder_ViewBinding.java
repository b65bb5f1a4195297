/*
 * Connects ResourceRecommendHeaderHolder's five view fields to views found by id under a given
 * root view, and clears those fields on unbind.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceRecommendHeaderHolder_ViewBinding implements Unbinder {
  private ResourceRecommendHeaderHolder target;

  @UiThread
  public ResourceRecommendHeaderHolder_ViewBinding(ResourceRecommendHeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing under source or the
    // view has a different type. A layout without any one of these ids therefore cannot be bound.
    target.mAboutRefresh = Utils.findRequiredViewAsType(source, R.id.about_refresh, "field 'mAboutRefresh'", TextView.class);
    target.mAboutList = Utils.findRequiredViewAsType(source, R.id.about_list, "field 'mAboutList'", RecyclerView.class);
    target.mAboutTitle = Utils.findRequiredViewAsType(source, R.id.about_title, "field 'mAboutTitle'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.activity_divider, "field 'divider'");
    target.mActivityTitile = Utils.findRequiredViewAsType(source, R.id.about_title_activity, "field 'mActivityTitile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are nulled, so a second call to unbind hits the check
    // above and throws instead of running again.
    ResourceRecommendHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping references to the views.
    target.mAboutRefresh = null;
    target.mAboutList = null;
    target.mAboutTitle = null;
    target.divider = null;
    target.mActivityTitile = null;
  }
}
