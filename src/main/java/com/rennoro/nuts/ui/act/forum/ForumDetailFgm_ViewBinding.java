/*
 * Binds the views of a ForumDetailFgm from an inflated layout, wires three clickable areas to its
 * onViewClicked method, and undoes all of it in unbind. The constructor first lets
 * BaseRecyclerViewFgm_ViewBinding bind the base-class views. It then looks up each id in source
 * and writes the view into a field of the fragment. The click views are also kept in fields of
 * this binding so that unbind can detach their listeners. unbind clears the fragment fields, then
 * the listeners, then the base bindings, and it may run only once.
 */
package com.rennoro.nuts.ui.act.forum;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm_ViewBinding;

public class ForumDetailFgm_ViewBinding extends BaseRecyclerViewFgm_ViewBinding {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private ForumDetailFgm target;

  private View forumToolbarLeftBtnView;
  private View forumToolbarRightBtnView;
  private View forumDetailJoinView;

  @UiThread
  public ForumDetailFgm_ViewBinding(final ForumDetailFgm target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw when the id is absent from source or the view is of another type, and
    // the quoted string names the field in that error message.
    target.forumToolbarLeftImg = Utils.findRequiredViewAsType(source, R.id.forum_toolbar_left_img, "field 'forumToolbarLeftImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.forum_toolbar_left_btn, "field 'forumToolbarLeftBtn' and method 'onViewClicked'");
    target.forumToolbarLeftBtn = Utils.castView(view, R.id.forum_toolbar_left_btn, "field 'forumToolbarLeftBtn'", RelativeLayout.class);
    forumToolbarLeftBtnView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.forumToolbarRightImg = Utils.findRequiredViewAsType(source, R.id.forum_toolbar_right_img, "field 'forumToolbarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.forum_toolbar_right_btn, "field 'forumToolbarRightBtn' and method 'onViewClicked'");
    target.forumToolbarRightBtn = Utils.castView(view, R.id.forum_toolbar_right_btn, "field 'forumToolbarRightBtn'", RelativeLayout.class);
    forumToolbarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forum_detail_join, "field 'forumDetailJoin' and method 'onViewClicked'");
    target.forumDetailJoin = Utils.castView(view, R.id.forum_detail_join, "field 'forumDetailJoin'", FrameLayout.class);
    forumDetailJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named layout is bound to the title_bar1 id, and scrollView further down is bound
    // to scroll_cmt.
    target.layout = Utils.findRequiredViewAsType(source, R.id.title_bar1, "field 'layout'", RelativeLayout.class);
    target.forumCmtUserHead = Utils.findRequiredViewAsType(source, R.id.forum_cmt_user_head, "field 'forumCmtUserHead'", ImageView.class);
    target.forumCmtUserName = Utils.findRequiredViewAsType(source, R.id.forum_cmt_user_name, "field 'forumCmtUserName'", TextView.class);
    target.forumCmtTime = Utils.findRequiredViewAsType(source, R.id.forum_cmt_time, "field 'forumCmtTime'", TextView.class);
    target.forumCmtContent = Utils.findRequiredViewAsType(source, R.id.forum_cmt_content, "field 'forumCmtContent'", TextView.class);
    target.forumCmtImg1 = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img1, "field 'forumCmtImg1'", ImageView.class);
    target.forumCmtImg2 = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img2, "field 'forumCmtImg2'", ImageView.class);
    target.forumCmtImg3 = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img3, "field 'forumCmtImg3'", ImageView.class);
    target.forumCmtImg1Layout = Utils.findRequiredViewAsType(source, R.id.forum_cmt_img1_layout, "field 'forumCmtImg1Layout'", LinearLayout.class);
    target.shotTitle1 = Utils.findRequiredViewAsType(source, R.id.shot_title1, "field 'shotTitle1'", TextView.class);
    target.largeLabel1 = Utils.findRequiredViewAsType(source, R.id.largeLabel1, "field 'largeLabel1'", LinearLayout.class);
    target.shotQr1 = Utils.findRequiredViewAsType(source, R.id.shot_qr1, "field 'shotQr1'", ImageView.class);
    target.itemCmtLayout = Utils.findRequiredViewAsType(source, R.id.item_cmt_layout, "field 'itemCmtLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_cmt, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ForumDetailFgm target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forumToolbarLeftImg = null;
    target.forumToolbarLeftBtn = null;
    target.forumToolbarRightImg = null;
    target.forumToolbarRightBtn = null;
    target.forumDetailJoin = null;
    target.layout = null;
    target.forumCmtUserHead = null;
    target.forumCmtUserName = null;
    target.forumCmtTime = null;
    target.forumCmtContent = null;
    target.forumCmtImg1 = null;
    target.forumCmtImg2 = null;
    target.forumCmtImg3 = null;
    target.forumCmtImg1Layout = null;
    target.shotTitle1 = null;
    target.largeLabel1 = null;
    target.shotQr1 = null;
    target.itemCmtLayout = null;
    target.scrollView = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes after unbinding.
    forumToolbarLeftBtnView.setOnClickListener(null);
    forumToolbarLeftBtnView = null;
    forumToolbarRightBtnView.setOnClickListener(null);
    forumToolbarRightBtnView = null;
    forumDetailJoinView.setOnClickListener(null);
    forumDetailJoinView = null;

    // The base bindings are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
