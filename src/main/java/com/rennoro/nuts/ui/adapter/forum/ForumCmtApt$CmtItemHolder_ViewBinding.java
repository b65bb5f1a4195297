/*
 * Connects each view field of a comment row holder to its view in the row and detaches them again.
 * The constructor looks up every view by resource id inside the given row view, checks its class,
 * and stores it on the holder. unbind clears those fields and forgets the holder, so each binding
 * can be unbound only once.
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

public class ForumCmtApt$CmtItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private ForumCmtApt.CmtItemHolder target;

  /**
   * Each lookup throws an exception that names the field if the id is missing from source or the
   * view has another class. A layout change that drops or retypes one of these views therefore
   * fails when the row is created, not later during binding.
   */
  @UiThread
  public ForumCmtApt$CmtItemHolder_ViewBinding(ForumCmtApt.CmtItemHolder target, View source) {
    this.target = target;

    target.forumCmtUserHead = Utils.findRequiredViewAsType(source, R.id.forum_cmt_user_head, "field 'forumCmtUserHead'", ImageView.class);
    target.forumCmtUserName = Utils.findRequiredViewAsType(source, R.id.forum_cmt_user_name, "field 'forumCmtUserName'", TextView.class);
    target.forumCmtTime = Utils.findRequiredViewAsType(source, R.id.forum_cmt_time, "field 'forumCmtTime'", TextView.class);
    target.forumCmtContent = Utils.findRequiredViewAsType(source, R.id.forum_cmt_content, "field 'forumCmtContent'", TextView.class);
    // In the block that holds three images, the first slot is a SquaredImageView and the other two
    // are plain ImageViews. The holder's field types must match these classes.
    target.forumCmtImg1 = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img1, "field 'forumCmtImg1'", SquaredImageView.class);
    target.forumCmtImg2 = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img2, "field 'forumCmtImg2'", ImageView.class);
    target.forumCmtImg3 = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img3, "field 'forumCmtImg3'", ImageView.class);
    target.forumCmtImg1Layout = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img1_layout, "field 'forumCmtImg1Layout'", RelativeLayout.class);
    // forum1CmtImg1 and forum1CmtImg2 are the views the adapter fills when a comment has exactly
    // two images.
    target.forum1CmtImg1 = Utils.findRequiredViewAsType(source, R.id.forum1_cmt_img1, "field 'forum1CmtImg1'", SquaredImageView.class);
    target.forum1CmtImg2 = Utils.findRequiredViewAsType(source, R.id.forum1_cmt_img2, "field 'forum1CmtImg2'", ImageView.class);
    target.forumCmtImg2Layout = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img2_layout, "field 'forumCmtImg2Layout'", RelativeLayout.class);
    // forum3CmtImg1 is the only image the adapter fills when a comment has exactly one image.
    target.forum3CmtImg1 = Utils.findRequiredViewAsType(source, R.id.forum3_cmt_img1, "field 'forum3CmtImg1'", SquaredImageView.class);
    target.forumCmtImg3Layout = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img3_layout, "field 'forumCmtImg3Layout'", RelativeLayout.class);
    target.forumFctCmt = Utils.findRequiredViewAsType(source, R.id.forum_fct_cmt, "field 'forumFctCmt'", TextView.class);
    target.forumFctLike = Utils.findRequiredViewAsType(source, R.id.forum_fct_like, "field 'forumFctLike'", TextView.class);
    target.forumFctMore = Utils.findRequiredViewAsType(source, R.id.forum_fct_more, "field 'forumFctMore'", ImageView.class);
    target.commonDetailCmtLikeLayout = Utils.findRequiredViewAsType(source, R.id.common_detail_cmt_like_layout, "field 'commonDetailCmtLikeLayout'", RelativeLayout.class);
    target.itemCmtLayout = Utils.findRequiredViewAsType(source, R.id.item_cmt_layout, "field 'itemCmtLayout'", LinearLayout.class);
    target.forumCmtTop = Utils.findRequiredViewAsType(source, R.id.forum_cmt_top, "field 'forumCmtTop'", ImageView.class);
  }

  /**
   * Releases the holder's view references, for example when the row is discarded.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForumCmtApt.CmtItemHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the holder's fields.
    this.target = null;

    // After this point, any use of these view fields on the same holder hits null, so the holder
    // must not be bound to data again.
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
