/*
 * Fills the comment row holder's view fields from its inflated row and clears them again on
 * unbind. The constructor looks up each of the 19 views by resource id inside the row's root view,
 * checks its class and stores it in the matching field of the holder; ButterKnife.bind in
 * CmtItemHolder is what reaches this constructor. unbind may run only once per binding, after
 * which every one of those holder fields is null.
 */
package com.rennoro.nuts.ui.adapter.forum;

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

/**
 * Keeps a reference to one holder so that unbind can clear the same fields the constructor filled.
 */
public class ForumBottomApt$CmtItemHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how a repeated unbind is detected.
   */
  private ForumBottomApt.CmtItemHolder target;

  @UiThread
  public ForumBottomApt$CmtItemHolder_ViewBinding(ForumBottomApt.CmtItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and the quoted field name is what its error message reports. Each lookup is
    // independent, so their order does not matter.
    target.forumCmtUserHead = Utils.findRequiredViewAsType(source, R.id.forum_cmt_user_head, "field 'forumCmtUserHead'", ImageView.class);
    target.forumCmtUserName = Utils.findRequiredViewAsType(source, R.id.forum_cmt_user_name, "field 'forumCmtUserName'", TextView.class);
    target.forumCmtTime = Utils.findRequiredViewAsType(source, R.id.forum_cmt_time, "field 'forumCmtTime'", TextView.class);
    target.forumCmtContent = Utils.findRequiredViewAsType(source, R.id.forum_cmt_content, "field 'forumCmtContent'", TextView.class);
    // The lead image of each image layout is looked up as SquaredImageView and the rest as
    // ImageView, so the class given here must match both the holder's field type and the view
    // declared in the row layout.
    target.forumCmtImg1 = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img1, "field 'forumCmtImg1'", SquaredImageView.class);
    target.forumCmtImg2 = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img2, "field 'forumCmtImg2'", ImageView.class);
    target.forumCmtImg3 = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img3, "field 'forumCmtImg3'", ImageView.class);
    target.forumCmtImg1Layout = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img1_layout, "field 'forumCmtImg1Layout'", RelativeLayout.class);
    target.forum1CmtImg1 = Utils.findRequiredViewAsType(source, R.id.forum1_cmt_img1, "field 'forum1CmtImg1'", SquaredImageView.class);
    target.forum1CmtImg2 = Utils.findRequiredViewAsType(source, R.id.forum1_cmt_img2, "field 'forum1CmtImg2'", ImageView.class);
    target.forumCmtImg2Layout = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img2_layout, "field 'forumCmtImg2Layout'", RelativeLayout.class);
    target.forum3CmtImg1 = Utils.findRequiredViewAsType(source, R.id.forum3_cmt_img1, "field 'forum3CmtImg1'", SquaredImageView.class);
    target.forumCmtImg3Layout = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img3_layout, "field 'forumCmtImg3Layout'", RelativeLayout.class);
    target.forumFctCmt = Utils.findRequiredViewAsType(source, R.id.forum_fct_cmt, "field 'forumFctCmt'", TextView.class);
    target.forumFctLike = Utils.findRequiredViewAsType(source, R.id.forum_fct_like, "field 'forumFctLike'", TextView.class);
    target.forumFctMore = Utils.findRequiredViewAsType(source, R.id.forum_fct_more, "field 'forumFctMore'", ImageView.class);
    target.commonDetailCmtLikeLayout = Utils.findRequiredViewAsType(source, R.id.common_detail_cmt_like_layout, "field 'commonDetailCmtLikeLayout'", RelativeLayout.class);
    target.itemCmtLayout = Utils.findRequiredViewAsType(source, R.id.item_cmt_layout, "field 'itemCmtLayout'", LinearLayout.class);
    target.forumCmtTop = Utils.findRequiredViewAsType(source, R.id.forum_cmt_top, "field 'forumCmtTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumBottomApt.CmtItemHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so the check above holds on
    // any later call.
    this.target = null;

    // Nulling each field stops the holder from keeping the row's views reachable after unbinding.
    target.forumCmtUserHead = null;
    target.forumCmtUserName = null;
    target.forumCmtTime = null;
    target.forumCmtContent = null;
    target.forumCmtImg1 = null;
    target.forumCmtImg2 = null;
    target.forumCmtImg3 = null;
    target.forumCmtImg1Layout = null;
    target.forum1CmtImg1 = null;
    target.forum1CmtImg2 = null;
    target.forumCmtImg2Layout = null;
    target.forum3CmtImg1 = null;
    target.forumCmtImg3Layout = null;
    target.forumFctCmt = null;
    target.forumFctLike = null;
    target.forumFctMore = null;
    target.commonDetailCmtLikeLayout = null;
    target.itemCmtLayout = null;
    target.forumCmtTop = null;
  }
}
