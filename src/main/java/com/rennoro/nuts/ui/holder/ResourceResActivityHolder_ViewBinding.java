/*
 * Connects ResourceResActivityHolder's four view fields to views found by id under a given root
 * view, and clears those fields on unbind.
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

public class ResourceResActivityHolder_ViewBinding implements Unbinder {
  private ResourceResActivityHolder target;

  @UiThread
  public ResourceResActivityHolder_ViewBinding(ResourceResActivityHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent under source or the
    // view is not of the expected class. The row layout must therefore contain all four ids.
    target.recommendActivityImage = Utils.findRequiredViewAsType(source, R.id.recommend_activity_image, "field 'recommendActivityImage'", ImageView.class);
    target.recommendActivityTitle = Utils.findRequiredViewAsType(source, R.id.recommend_activity_title, "field 'recommendActivityTitle'", TextView.class);
    target.recommendActivityPrice = Utils.findRequiredViewAsType(source, R.id.recommend_activity_price, "field 'recommendActivityPrice'", TextView.class);
    target.recommendActivityAddress = Utils.findRequiredViewAsType(source, R.id.recommend_activity_address, "field 'recommendActivityAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are nulled, so a repeated unbind fails the check above
    // instead of running twice.
    ResourceResActivityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.recommendActivityImage = null;
    target.recommendActivityTitle = null;
    target.recommendActivityPrice = null;
    target.recommendActivityAddress = null;
  }
}
