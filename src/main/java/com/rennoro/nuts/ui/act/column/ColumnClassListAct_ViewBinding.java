/*
 * Butter Knife binding for ColumnClassListAct. It looks up each required view by resource id,
 * stores it in the matching activity field and gives the clickable ones debounced listeners. Every
 * listener calls the activity's one onViewClicked(View) method. Those clickable views are also
 * kept in this object so that unbind can detach their listeners later. Binding must happen after
 * the activity's layout exists, and unbind reverses it once, nulling every field it set.
 */
package com.rennoro.nuts.ui.act.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.MyFontTextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ColumnClassListAct_ViewBinding implements Unbinder {
  private ColumnClassListAct target;

  /**
   * These hold the clickable views for unbind, which nulls the activity fields before it removes
   * the listeners and so cannot reach the views through them.
   */
  private View toolbarLeftBtnView;
  private View toolbarRightBtnView;
  private View columnPaySuccessCloseView;
  private View dialogPayShareWechatView;
  private View dialogPayShareMomentsView;
  private View dialogPayShareWeiboView;
  private View columnPaySuccessLayoutView;

  @UiThread
  public ColumnClassListAct_ViewBinding(ColumnClassListAct target) {
    // Searches from the window's decor view, so it finds the views only after setContentView has
    // built the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnClassListAct_ViewBinding(final ColumnClassListAct target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field if the id is missing from
    // the layout; the typed form also throws if the view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.column_class_toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // The toolbar title text, image and their layout are bound as plain fields without listeners.
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", TextView.class);
    target.toolbarTitleImg = Utils.findRequiredViewAsType(source, R.id.toolbar_title_img, "field 'toolbarTitleImg'", ImageView.class);
    target.toolbarTitleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'toolbarTitleLayout'", LinearLayout.class);
    target.toolbarLeftText = Utils.findRequiredViewAsType(source, R.id.column_toolbar_left_text, "field 'toolbarLeftText'", ImageView.class);
    // A clickable view is first found untyped and then cast for the field, so one View object is
    // both stored and given the listener.
    view = Utils.findRequiredView(source, R.id.column_toolbar_left_btn, "field 'toolbarLeftBtn' and method 'onViewClicked'");
    target.toolbarLeftBtn = Utils.castView(view, R.id.column_toolbar_left_btn, "field 'toolbarLeftBtn'", RelativeLayout.class);
    toolbarLeftBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its queued
    // work, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself to the same method, so the activity must tell them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.column_toolbar_right_btn, "field 'toolbarRightBtn' and method 'onViewClicked'");
    target.toolbarRightBtn = Utils.castView(view, R.id.column_toolbar_right_btn, "field 'toolbarRightBtn'", RelativeLayout.class);
    toolbarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.columClassContent = Utils.findRequiredViewAsType(source, R.id.column_class_content, "field 'columClassContent'", LinearLayout.class);
    target.columnClassImg = Utils.findRequiredViewAsType(source, R.id.column_class_img, "field 'columnClassImg'", ImageView.class);
    target.cotentScroll = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'cotentScroll'", NestedScrollView.class);
    // Two RecyclerViews are bound, one for the free_column_list id and one for normal_column_list,
    // with the pull-to-refresh container after them.
    target.free_list = Utils.findRequiredViewAsType(source, R.id.free_column_list, "field 'free_list'", RecyclerView.class);
    target.normal_list = Utils.findRequiredViewAsType(source, R.id.normal_column_list, "field 'normal_list'", RecyclerView.class);
    target.columnRefresh = Utils.findRequiredViewAsType(source, R.id.column_refresh, "field 'columnRefresh'", PtrClassicFrameLayout.class);
    target.columnClassTitle = Utils.findRequiredViewAsType(source, R.id.column_class_title, "field 'columnClassTitle'", TextView.class);
    target.columnClassDate = Utils.findRequiredViewAsType(source, R.id.column_class_date, "field 'columnClassDate'", TextView.class);
    target.column_subed = Utils.findRequiredViewAsType(source, R.id.column_subed, "field 'column_subed'", LinearLayout.class);
    // The loading view is bound as a plain LinearLayout; its visibility is left to the activity.
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.act_column_detail_loading_view, "field 'loadLayout'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.columnPaySuccessBg = Utils.findRequiredViewAsType(source, R.id.column_pay_success_bg, "field 'columnPaySuccessBg'", ImageView.class);
    target.columnPaySuccessTitle = Utils.findRequiredViewAsType(source, R.id.column_pay_success_title, "field 'columnPaySuccessTitle'", TextView.class);
    target.columnPaySuccessDesc = Utils.findRequiredViewAsType(source, R.id.column_pay_success_desc, "field 'columnPaySuccessDesc'", MyFontTextView.class);
    target.columnPaySuccessAuthor = Utils.findRequiredViewAsType(source, R.id.column_pay_success_author, "field 'columnPaySuccessAuthor'", MyFontTextView.class);
    target.columnPaySuccessQr = Utils.findRequiredViewAsType(source, R.id.column_pay_success_qr, "field 'columnPaySuccessQr'", ImageView.class);
    // The pay-success close button, the three share buttons and the pay-success layout follow the
    // same find, cast, keep and listen steps as the toolbar buttons.
    view = Utils.findRequiredView(source, R.id.column_pay_success_close, "field 'columnPaySuccessClose' and method 'onViewClicked'");
    target.columnPaySuccessClose = Utils.castView(view, R.id.column_pay_success_close, "field 'columnPaySuccessClose'", ImageView.class);
    columnPaySuccessCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_pay_share_wechat, "field 'dialogPayShareWechat' and method 'onViewClicked'");
    target.dialogPayShareWechat = Utils.castView(view, R.id.dialog_pay_share_wechat, "field 'dialogPayShareWechat'", TextView.class);
    dialogPayShareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_pay_share_moments, "field 'dialogPayShareMoments' and method 'onViewClicked'");
    target.dialogPayShareMoments = Utils.castView(view, R.id.dialog_pay_share_moments, "field 'dialogPayShareMoments'", TextView.class);
    dialogPayShareMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_pay_share_weibo, "field 'dialogPayShareWeibo' and method 'onViewClicked'");
    target.dialogPayShareWeibo = Utils.castView(view, R.id.dialog_pay_share_weibo, "field 'dialogPayShareWeibo'", TextView.class);
    dialogPayShareWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole layout is clickable, so a tap on it that no child with its own listener consumes
    // also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.column_pay_success_layout, "field 'columnPaySuccessLayout' and method 'onViewClicked'");
    target.columnPaySuccessLayout = Utils.castView(view, R.id.column_pay_success_layout, "field 'columnPaySuccessLayout'", FrameLayout.class);
    columnPaySuccessLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The _cp ids form a second set of pay-success background, title, description, author and QR
    // views, bound like the first set but without listeners.
    target.columnPaySuccessBgCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_bg_cp, "field 'columnPaySuccessBgCp'", ImageView.class);
    target.columnPaySuccessTitleCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_title_cp, "field 'columnPaySuccessTitleCp'", TextView.class);
    target.columnPaySuccessDescCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_desc_cp, "field 'columnPaySuccessDescCp'", MyFontTextView.class);
    target.columnPaySuccessAuthorCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_author_cp, "field 'columnPaySuccessAuthorCp'", MyFontTextView.class);
    target.columnPaySuccessQrCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_qr_cp, "field 'columnPaySuccessQrCp'", ImageView.class);
    // The last lookup is the share layout; a missing id anywhere above stops the constructor, and
    // no later field is bound.
    target.columnPayShareLayout = Utils.findRequiredViewAsType(source, R.id.column_pay_share_layout, "field 'columnPayShareLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnClassListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not use these views
    // after unbind.
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.toolbarTitleText = null;
    target.toolbarTitleImg = null;
    target.toolbarTitleLayout = null;
    target.toolbarLeftText = null;
    target.toolbarLeftBtn = null;
    target.toolbarRightText = null;
    target.toolbarRightBtn = null;
    target.columClassContent = null;
    target.columnClassImg = null;
    target.cotentScroll = null;
    target.free_list = null;
    target.normal_list = null;
    target.columnRefresh = null;
    target.columnClassTitle = null;
    target.columnClassDate = null;
    target.column_subed = null;
    target.loadLayout = null;
    target.tv = null;
    target.columnPaySuccessBg = null;
    target.columnPaySuccessTitle = null;
    target.columnPaySuccessDesc = null;
    target.columnPaySuccessAuthor = null;
    target.columnPaySuccessQr = null;
    target.columnPaySuccessClose = null;
    target.dialogPayShareWechat = null;
    target.dialogPayShareMoments = null;
    target.dialogPayShareWeibo = null;
    target.columnPaySuccessLayout = null;
    target.columnPaySuccessBgCp = null;
    target.columnPaySuccessTitleCp = null;
    target.columnPaySuccessDescCp = null;
    target.columnPaySuccessAuthorCp = null;
    target.columnPaySuccessQrCp = null;
    target.columnPayShareLayout = null;

    // Each listener is removed through its saved view, and then that reference is dropped.
    toolbarLeftBtnView.setOnClickListener(null);
    toolbarLeftBtnView = null;
    toolbarRightBtnView.setOnClickListener(null);
    toolbarRightBtnView = null;
    columnPaySuccessCloseView.setOnClickListener(null);
    columnPaySuccessCloseView = null;
    dialogPayShareWechatView.setOnClickListener(null);
    dialogPayShareWechatView = null;
    dialogPayShareMomentsView.setOnClickListener(null);
    dialogPayShareMomentsView = null;
    dialogPayShareWeiboView.setOnClickListener(null);
    dialogPayShareWeiboView = null;
    columnPaySuccessLayoutView.setOnClickListener(null);
    // After this line the binding holds no view or activity references.
    columnPaySuccessLayoutView = null;
  }
}
