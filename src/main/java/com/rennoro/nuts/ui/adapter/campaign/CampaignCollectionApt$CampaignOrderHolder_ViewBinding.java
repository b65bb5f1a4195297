/*
 * Connects a CampaignCollectionApt.CampaignOrderHolder to the image and three text views of one
 * collection row, and releases them again. The constructor resolves each view by id with a class
 * check and assigns it to the holder. unbind drops its own target and then nulls each field, so
 * calling it a second time throws IllegalStateException.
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

public class CampaignCollectionApt$CampaignOrderHolder_ViewBinding implements Unbinder {
  private CampaignCollectionApt.CampaignOrderHolder target;

  @UiThread
  public CampaignCollectionApt$CampaignOrderHolder_ViewBinding(
      CampaignCollectionApt.CampaignOrderHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row layout or the view is not the expected
    // class. The quoted field name is what that error message reports.
    target.mItemCampaignCollectionImg = Utils.findRequiredViewAsType(source, R.id.item_campaign_collection_img, "field 'mItemCampaignCollectionImg'", ImageView.class);
    target.mItemCampaignCollectionTitle = Utils.findRequiredViewAsType(source, R.id.item_campaign_collection_title, "field 'mItemCampaignCollectionTitle'", TextView.class);
    target.mItemCampaignCollectionNo = Utils.findRequiredViewAsType(source, R.id.item_campaign_collection_no, "field 'mItemCampaignCollectionNo'", TextView.class);
    target.mItemCampaignCollectionState = Utils.findRequiredViewAsType(source, R.id.item_campaign_collection_state, "field 'mItemCampaignCollectionState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignCollectionApt.CampaignOrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemCampaignCollectionImg = null;
    target.mItemCampaignCollectionTitle = null;
    target.mItemCampaignCollectionNo = null;
    target.mItemCampaignCollectionState = null;
  }
}
