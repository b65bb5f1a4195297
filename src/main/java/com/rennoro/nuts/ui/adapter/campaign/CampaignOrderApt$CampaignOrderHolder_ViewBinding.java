/*
 * Binds a CampaignOrderApt.CampaignOrderHolder to the two images and four text views of one order
 * row, and undoes that binding. The constructor resolves every view by id, checks its class and
 * stores it in the matching holder field. unbind clears its own target first, then sets each field
 * to null, so the holder no longer points at the row's views. A second unbind finds the target
 * null and throws IllegalStateException.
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

public class CampaignOrderApt$CampaignOrderHolder_ViewBinding implements Unbinder {
  private CampaignOrderApt.CampaignOrderHolder target;

  @UiThread
  public CampaignOrderApt$CampaignOrderHolder_ViewBinding(CampaignOrderApt.CampaignOrderHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message, so the layout and the holder must stay in step.
    target.mItemCampaignOrderImg = Utils.findRequiredViewAsType(source, R.id.item_campaign_order_img, "field 'mItemCampaignOrderImg'", ImageView.class);
    target.mItemCampaignOrderTitle = Utils.findRequiredViewAsType(source, R.id.item_campaign_order_title, "field 'mItemCampaignOrderTitle'", TextView.class);
    target.mItemCampaignOrderNo = Utils.findRequiredViewAsType(source, R.id.item_campaign_order_no, "field 'mItemCampaignOrderNo'", TextView.class);
    target.mItemCampaignOrderTime = Utils.findRequiredViewAsType(source, R.id.item_campaign_order_time, "field 'mItemCampaignOrderTime'", TextView.class);
    target.mItemCampaignOrderState = Utils.findRequiredViewAsType(source, R.id.item_campaign_order_state, "field 'mItemCampaignOrderState'", TextView.class);
    target.mItemCamaignOrderWell = Utils.findRequiredViewAsType(source, R.id.item_campaign_order_well, "field 'mItemCamaignOrderWell'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignOrderApt.CampaignOrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call fails the check above.
    this.target = null;

    target.mItemCampaignOrderImg = null;
    target.mItemCampaignOrderTitle = null;
    target.mItemCampaignOrderNo = null;
    target.mItemCampaignOrderTime = null;
    target.mItemCampaignOrderState = null;
    target.mItemCamaignOrderWell = null;
  }
}
