/*
 * Connects the picture and name views of an ActivityCategoryHApt.ActivityCategoryHHolder to views
 * found by id in the row, and nulls them in unbind. Each lookup is required and casts to the
 * field's declared view type.
 */
package com.rennoro.nuts.ui.adapter.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ActivityCategoryHApt$ActivityCategoryHHolder_ViewBinding implements Unbinder {
  private ActivityCategoryHApt.ActivityCategoryHHolder target;

  @UiThread
  public ActivityCategoryHApt$ActivityCategoryHHolder_ViewBinding(
      ActivityCategoryHApt.ActivityCategoryHHolder target, View source) {
    this.target = target;

    target.item_activity_category_pic = Utils.findRequiredViewAsType(source, R.id.item_activity_category_pic, "field 'item_activity_category_pic'", ImageView.class);
    // The name view is bound as a TextView to match the setText call made when binding.
    target.item_activity_category_name = Utils.findRequiredViewAsType(source, R.id.item_activity_category_name, "field 'item_activity_category_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCategoryHApt.ActivityCategoryHHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_activity_category_pic = null;
    target.item_activity_category_name = null;
  }
}
