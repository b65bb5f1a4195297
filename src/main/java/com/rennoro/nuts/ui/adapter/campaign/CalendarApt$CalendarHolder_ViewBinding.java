/*
 * Wires a CalendarApt.CalendarHolder to the views inside one inflated calendar row, and detaches
 * them later. The constructor looks up six views by resource id and stores each in the matching
 * holder field. unbind clears those fields and may run only once.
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

public class CalendarApt$CalendarHolder_ViewBinding implements Unbinder {
  private CalendarApt.CalendarHolder target;

  @UiThread
  public CalendarApt$CalendarHolder_ViewBinding(CalendarApt.CalendarHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has the wrong class, and
    // the quoted field name appears in that error. campaign is kept as a plain View, so no class
    // check applies to it.
    target.header = Utils.findRequiredViewAsType(source, R.id.apt_calendar_header, "field 'header'", TextView.class);
    target.campaign = Utils.findRequiredView(source, R.id.apt_calendar_campaign, "field 'campaign'");
    target.mAptCampaignImg = Utils.findRequiredViewAsType(source, R.id.recommend_activity_image, "field 'mAptCampaignImg'", ImageView.class);
    target.mAptCampaignAddr = Utils.findRequiredViewAsType(source, R.id.recommend_activity_address, "field 'mAptCampaignAddr'", TextView.class);
    target.mAptCampaignTitle = Utils.findRequiredViewAsType(source, R.id.recommend_activity_title, "field 'mAptCampaignTitle'", TextView.class);
    target.mAptCampaignPrice = Utils.findRequiredViewAsType(source, R.id.recommend_activity_price, "field 'mAptCampaignPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarApt.CalendarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the null check above and
    // throws instead of clearing twice.
    this.target = null;

    target.header = null;
    target.campaign = null;
    target.mAptCampaignImg = null;
    target.mAptCampaignAddr = null;
    target.mAptCampaignTitle = null;
    target.mAptCampaignPrice = null;
  }
}
