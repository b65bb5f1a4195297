/*
 * Connects the five views of an AboutActivityApt.CampaignHolder (cover image, title, time,
 * description and price) to views found by id in a row, and nulls them again in unbind. A missing
 * id makes the required lookup fail while the holder is being created.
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

public class AboutActivityApt$CampaignHolder_ViewBinding implements Unbinder {
  private AboutActivityApt.CampaignHolder target;

  @UiThread
  public AboutActivityApt$CampaignHolder_ViewBinding(AboutActivityApt.CampaignHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a label naming its field, so a failed lookup reports which field had no
    // view.
    target.recommendLiveImage = Utils.findRequiredViewAsType(source, R.id.recommend_live_image, "field 'recommendLiveImage'", ImageView.class);
    target.recommendLiveTitle = Utils.findRequiredViewAsType(source, R.id.recommend_live_title, "field 'recommendLiveTitle'", TextView.class);
    target.recommendLiveTime = Utils.findRequiredViewAsType(source, R.id.recommend_live_time, "field 'recommendLiveTime'", TextView.class);
    target.recommendLiveDesc = Utils.findRequiredViewAsType(source, R.id.recommend_live_desc, "field 'recommendLiveDesc'", TextView.class);
    target.recommendLivePrice = Utils.findRequiredViewAsType(source, R.id.recommend_live_price, "field 'recommendLivePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivityApt.CampaignHolder target = this.target;
    // A null target shows this binding was already cleared, so a repeated unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendLiveImage = null;
    target.recommendLiveTitle = null;
    target.recommendLiveTime = null;
    target.recommendLiveDesc = null;
    target.recommendLivePrice = null;
  }
}
