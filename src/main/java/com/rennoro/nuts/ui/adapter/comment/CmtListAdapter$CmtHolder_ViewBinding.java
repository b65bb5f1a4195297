/*
 * Connects a CmtListAdapter.CmtHolder to the views of one inflated comment row. The constructor
 * looks up each view in the row by its resource id, checks it against the type of the holder field
 * and stores it straight into that field, so the holder's fields must be reachable from this
 * package. ButterKnife.bind in the holder's constructor finds this class by the holder's name plus
 * the _ViewBinding suffix and runs it. unbind reverses the work by clearing every field and the
 * target reference, and may run only once per binding.
 */
package com.rennoro.nuts.ui.adapter.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.SquaredImageView;

public class CmtListAdapter$CmtHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is kept only so unbind can clear its fields, and unbind sets it to
   * null so a second call can be detected.
   */
  private CmtListAdapter.CmtHolder target;

  /**
   * Runs on the UI thread, with source being the row's root view. Each lookup fails with
   * IllegalStateException if the id is absent from the row or the view is not of the requested
   * class, and the message quotes the field description string. The layout and these ids must
   * therefore stay in step.
   */
  @UiThread
  public CmtListAdapter$CmtHolder_ViewBinding(CmtListAdapter.CmtHolder target, View source) {
    this.target = target;

    target.mItemCmtLayout = Utils.findRequiredViewAsType(source, R.id.item_cmt_layout, "field 'mItemCmtLayout'", RelativeLayout.class);
    target.mCommonDetailCmtUserHead = Utils.findRequiredViewAsType(source, R.id.common_detail_cmt_user_head, "field 'mCommonDetailCmtUserHead'", ImageView.class);
    target.mCommonDetailCmtUserName = Utils.findRequiredViewAsType(source, R.id.common_detail_cmt_user_name, "field 'mCommonDetailCmtUserName'", TextView.class);
    target.mCommonDetailCmtTime = Utils.findRequiredViewAsType(source, R.id.common_detail_cmt_time, "field 'mCommonDetailCmtTime'", TextView.class);
    target.mCommonDetailCmtContent = Utils.findRequiredViewAsType(source, R.id.common_detail_cmt_content, "field 'mCommonDetailCmtContent'", TextView.class);
    target.mCommonDetailCmtLikeLayout = Utils.findRequiredViewAsType(source, R.id.common_detail_cmt_like_layout, "field 'mCommonDetailCmtLikeLayout'", RelativeLayout.class);
    target.mCommonDetailCmtLikeBtn = Utils.findRequiredViewAsType(source, R.id.common_detail_cmt_like_btn, "field 'mCommonDetailCmtLikeBtn'", TextView.class);
    // The three thumbnails and the three shade views below must all be SquaredImageView instances
    // in the layout, or the typed lookup fails.
    target.mItemCmtImg1 = Utils.findRequiredViewAsType(source, R.id.item_cmt_img1, "field 'mItemCmtImg1'", SquaredImageView.class);
    target.mItemCmtImg2 = Utils.findRequiredViewAsType(source, R.id.item_cmt_img2, "field 'mItemCmtImg2'", SquaredImageView.class);
    target.mItemCmtImg3 = Utils.findRequiredViewAsType(source, R.id.item_cmt_img3, "field 'mItemCmtImg3'", SquaredImageView.class);
    target.mItemCmtImgLayout = Utils.findRequiredViewAsType(source, R.id.item_cmt_img_layout, "field 'mItemCmtImgLayout'", LinearLayout.class);
    target.mItemCmtPraiseLayout = Utils.findRequiredViewAsType(source, R.id.item_cmt_praise_layout, "field 'mItemCmtPraiseLayout'", LinearLayout.class);
    target.mItemCmtImg1Shade = Utils.findRequiredViewAsType(source, R.id.item_cmt_img1_shade, "field 'mItemCmtImg1Shade'", SquaredImageView.class);
    target.mItemCmtImg2Shade = Utils.findRequiredViewAsType(source, R.id.item_cmt_img2_shade, "field 'mItemCmtImg2Shade'", SquaredImageView.class);
    target.mItemCmtImg3Shade = Utils.findRequiredViewAsType(source, R.id.item_cmt_img3_shade, "field 'mItemCmtImg3Shade'", SquaredImageView.class);
    target.mItemCmtImgShadeLayout = Utils.findRequiredViewAsType(source, R.id.item_cmt_img_shade_layout, "field 'mItemCmtImgShadeLayout'", LinearLayout.class);
    target.mItemCmtCmtLayout = Utils.findRequiredViewAsType(source, R.id.item_cmt_cmt_layout, "field 'mItemCmtCmtLayout'", LinearLayout.class);
    target.mItemCmtDelLayout = Utils.findRequiredViewAsType(source, R.id.item_cmt_del_layout, "field 'mItemCmtDelLayout'", LinearLayout.class);
    target.mItemCmtDelImg = Utils.findRequiredViewAsType(source, R.id.item_cmt_del_img, "field 'mItemCmtDelImg'", ImageView.class);
    target.mItemCmtDelTxt = Utils.findRequiredViewAsType(source, R.id.item_cmt_del_txt, "field 'mItemCmtDelTxt'", TextView.class);
    target.mCmtOperateLayout = Utils.findRequiredViewAsType(source, R.id.cmt_operate_layout, "field 'mCmtOperateLayout'", RelativeLayout.class);
    target.mItemCmtPraiseIcon = Utils.findRequiredViewAsType(source, R.id.item_cmt_praise_icon, "field 'mItemCmtPraiseIcon'", ImageView.class);
    target.mItemCmtPraiseTxt = Utils.findRequiredViewAsType(source, R.id.item_cmt_praise_txt, "field 'mItemCmtPraiseTxt'", TextView.class);
  }

  /**
   * As CallSuper marks, any subclass that overrides this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CmtListAdapter.CmtHolder target = this.target;
    // Reading target into a local first lets this guard reject a repeated call before anything
    // else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field goes back to null so the holder keeps no references to the row's views
    // after unbinding.
    target.mItemCmtLayout = null;
    target.mCommonDetailCmtUserHead = null;
    target.mCommonDetailCmtUserName = null;
    target.mCommonDetailCmtTime = null;
    target.mCommonDetailCmtContent = null;
    target.mCommonDetailCmtLikeLayout = null;
    target.mCommonDetailCmtLikeBtn = null;
    target.mItemCmtImg1 = null;
    target.mItemCmtImg2 = null;
    target.mItemCmtImg3 = null;
    target.mItemCmtImgLayout = null;
    target.mItemCmtPraiseLayout = null;
    target.mItemCmtImg1Shade = null;
    target.mItemCmtImg2Shade = null;
    target.mItemCmtImg3Shade = null;
    target.mItemCmtImgShadeLayout = null;
    target.mItemCmtCmtLayout = null;
    target.mItemCmtDelLayout = null;
    target.mItemCmtDelImg = null;
    target.mItemCmtDelTxt = null;
    target.mCmtOperateLayout = null;
    target.mItemCmtPraiseIcon = null;
    target.mItemCmtPraiseTxt = null;
  }
}
