/*
 * Assigns the five view fields of HomeCampaignApt.CampaignHolder from views found by id in the
 * row's source view, and sets them back to null in unbind. A second call to unbind throws, because
 * target is cleared on the first call.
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

public class HomeCampaignApt$CampaignHolder_ViewBinding implements Unbinder {
  private HomeCampaignApt.CampaignHolder target;

  @UiThread
  public HomeCampaignApt$CampaignHolder_ViewBinding(HomeCampaignApt.CampaignHolder target,
      View source) {
    this.target = target;

    target.mAptCampaignImg = Utils.findRequiredViewAsType(source, R.id.apt_campaign_img, "field 'mAptCampaignImg'", ImageView.class);
    // mAptCampaignGradual is a plain View, so findRequiredView checks only that the id exists; any
    // view class satisfies it.
    target.mAptCampaignGradual = Utils.findRequiredView(source, R.id.apt_campaign_gradual, "field 'mAptCampaignGradual'");
    target.mAptCampaignAddr = Utils.findRequiredViewAsType(source, R.id.apt_campaign_addr, "field 'mAptCampaignAddr'", TextView.class);
    target.mAptCampaignTitle = Utils.findRequiredViewAsType(source, R.id.apt_campaign_title, "field 'mAptCampaignTitle'", TextView.class);
    target.mAptCampaignPrice = Utils.findRequiredViewAsType(source, R.id.apt_campaign_price, "field 'mAptCampaignPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCampaignApt.CampaignHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what turns a repeated unbind into the "already
    // cleared" exception.
    this.target = null;

    target.mAptCampaignImg = null;
    target.mAptCampaignGradual = null;
    target.mAptCampaignAddr = null;
    target.mAptCampaignTitle = null;
    target.mAptCampaignPrice = null;
  }
}
