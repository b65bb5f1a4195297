/*
 * Fills the eight view fields of HomeActivityApt.CampaignHolder with views looked up by id inside
 * the row's source view, and clears them again in unbind. The constructor does all the lookups at
 * once, so every id must be present in the inflated row layout. Unbind can run only once per
 * binding: the second call finds target already null and throws.
 */
package com.rennoro.nuts.ui.adapter.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class HomeActivityApt$CampaignHolder_ViewBinding implements Unbinder {
  private HomeActivityApt.CampaignHolder target;

  @UiThread
  public HomeActivityApt$CampaignHolder_ViewBinding(HomeActivityApt.CampaignHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // absent from source or the view found is not of the requested class.
    target.recommendActivityImage = Utils.findRequiredViewAsType(source, R.id.recommend_activity_image, "field 'recommendActivityImage'", ImageView.class);
    target.recommendActivityTitle = Utils.findRequiredViewAsType(source, R.id.recommend_activity_title, "field 'recommendActivityTitle'", TextView.class);
    target.recommendActivityPrice = Utils.findRequiredViewAsType(source, R.id.recommend_activity_price, "field 'recommendActivityPrice'", TextView.class);
    target.recommendActivityAddress = Utils.findRequiredViewAsType(source, R.id.recommend_activity_address, "field 'recommendActivityAddress'", TextView.class);
    // recommend_activity_lay is bound as a TextView, so the layout's view with this id must be a
    // TextView or a subclass, or the type check fails.
    target.recommend_activity_lay = Utils.findRequiredViewAsType(source, R.id.recommend_activity_lay, "field 'recommend_activity_lay'", TextView.class);
    target.recommend_activity_week = Utils.findRequiredViewAsType(source, R.id.recommend_activity_week, "field 'recommend_activity_week'", TextView.class);
    target.endingActLayout = Utils.findRequiredViewAsType(source, R.id.ending_act_layout, "field 'endingActLayout'", LinearLayout.class);
    target.recommend_activity_time = Utils.findRequiredViewAsType(source, R.id.recommend_activity_time, "field 'recommend_activity_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field before clearing means a repeated unbind
    // hits the null check instead of clearing twice.
    HomeActivityApt.CampaignHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendActivityImage = null;
    target.recommendActivityTitle = null;
    target.recommendActivityPrice = null;
    target.recommendActivityAddress = null;
    target.recommend_activity_lay = null;
    target.recommend_activity_week = null;
    target.endingActLayout = null;
    target.recommend_activity_time = null;
  }
}
