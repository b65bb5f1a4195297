/*
 * Fills ColumnDetailAct's view fields from a root view and sends clicks on eight of those views to
 * the activity's single onClick(View) handler. unbind undoes all of it. The constructor looks up
 * each id under the source view and throws if a view is missing or has the wrong type. It keeps
 * the eight clickable views in its own fields so unbind can detach their listeners later. unbind
 * may run only once: it clears target first and throws on a second call, then nulls every bound
 * field and removes each click listener.
 */
package com.rennoro.nuts.ui.act.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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

public class ColumnDetailAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ColumnDetailAct target;

  /**
   * Holds this clickable view so unbind can remove its listener later. The seven view fields below
   * do the same for the other clickable views.
   */
  private View view2131296685;

  private View view2131296712;

  private View view2131297453;

  private View view2131296730;

  private View view2131296732;

  private View view2131296892;

  private View view2131296889;

  private View view2131296893;

  /**
   * Searches under the window's decor view, so it can only find views once the activity's content
   * view has been set.
   */
  @UiThread
  public ColumnDetailAct_ViewBinding(ColumnDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source. A missing id or a mismatched type stops binding with an
   * exception, and any fields assigned before that point stay filled.
   */
  @UiThread
  public ColumnDetailAct_ViewBinding(final ColumnDetailAct target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view, so that one lookup serves the field cast, the
    // kept reference and the listener.
    View view;
    // The message names both the field and the method, so a missing view reports both in the
    // failure.
    view = Utils.findRequiredView(source, R.id.column_free_read, "field 'mColumnFreeRead' and method 'onClick'");
    target.mColumnFreeRead = Utils.castView(view, R.id.column_free_read, "field 'mColumnFreeRead'", TextView.class);
    view2131296685 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All eight
    // clickable views route to the same target.onClick(v), which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.column_sub_status, "field 'mColumnSubStatus' and method 'onClick'");
    target.mColumnSubStatus = Utils.castView(view, R.id.column_sub_status, "field 'mColumnSubStatus'", TextView.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept for
    // unbind.
    target.mColumnList = Utils.findRequiredViewAsType(source, R.id.column_detail_list, "field 'mColumnList'", RecyclerView.class);
    target.column_sub_status_layout = Utils.findRequiredViewAsType(source, R.id.column_sub_status_layout, "field 'column_sub_status_layout'", RelativeLayout.class);
    target.column_free_read_layout = Utils.findRequiredViewAsType(source, R.id.column_free_read_layout, "field 'column_free_read_layout'", RelativeLayout.class);
    // Bound as a plain View, so any widget type under this id is accepted.
    target.mLoadingView = Utils.findRequiredView(source, R.id.act_live_detail_loading_view, "field 'mLoadingView'");
    view = Utils.findRequiredView(source, R.id.new_action_show, "field 'newActionShow' and method 'onClick'");
    target.newActionShow = Utils.castView(view, R.id.new_action_show, "field 'newActionShow'", FrameLayout.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.column_bottom_layout = Utils.findRequiredViewAsType(source, R.id.column_bottom_layout, "field 'column_bottom_layout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.column_detail_toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", TextView.class);
    target.toolbarTitleImg = Utils.findRequiredViewAsType(source, R.id.toolbar_title_img, "field 'toolbarTitleImg'", ImageView.class);
    target.toolbarTitleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'toolbarTitleLayout'", LinearLayout.class);
    // Despite its name, toolbarLeftText is cast to ImageView. The layout element under this id
    // must stay an ImageView, or binding fails.
    target.toolbarLeftText = Utils.findRequiredViewAsType(source, R.id.column_toolbar_left_text, "field 'toolbarLeftText'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.column_toolbar_left_btn, "field 'toolbarLeftBtn' and method 'onClick'");
    target.toolbarLeftBtn = Utils.castView(view, R.id.column_toolbar_left_btn, "field 'toolbarLeftBtn'", RelativeLayout.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // toolbarRightText is read from the toolbar_right_img id and is also cast to ImageView.
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_img, "field 'toolbarRightText'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.column_toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = Utils.castView(view, R.id.column_toolbar_right_btn, "field 'toolbarRightBtn'", RelativeLayout.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.columnClassImg = Utils.findRequiredViewAsType(source, R.id.column_detail_img, "field 'columnClassImg'", ImageView.class);
    target.columnDetailTitle = Utils.findRequiredViewAsType(source, R.id.column_detail_title, "field 'columnDetailTitle'", TextView.class);
    target.columnDetailDate = Utils.findRequiredViewAsType(source, R.id.column_detail_date, "field 'columnDetailDate'", TextView.class);
    target.paySuccessLayout = Utils.findRequiredViewAsType(source, R.id.column_pay_success_layout, "field 'paySuccessLayout'", FrameLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.columnSuccessTitle = Utils.findRequiredViewAsType(source, R.id.column_success_title, "field 'columnSuccessTitle'", TextView.class);
    target.columnSuccessBg = Utils.findRequiredViewAsType(source, R.id.column_success_bg, "field 'columnSuccessBg'", ImageView.class);
    // The cast accepts MyFontTextView or a subclass of it; a plain TextView in the layout would
    // fail here.
    target.columnSuccessDesc = Utils.findRequiredViewAsType(source, R.id.column_success_desc, "field 'columnSuccessDesc'", MyFontTextView.class);
    target.columnSuccessAuthor = Utils.findRequiredViewAsType(source, R.id.column_success_author, "field 'columnSuccessAuthor'", MyFontTextView.class);
    target.columnSuccessQr = Utils.findRequiredViewAsType(source, R.id.column_success_qr, "field 'columnSuccessQr'", ImageView.class);
    // Each share view gets its own kept field and listener but shares the same onClick entry point
    // as the views above.
    view = Utils.findRequiredView(source, R.id.dialog_share_wechat, "field 'dialogShareWechat' and method 'onClick'");
    target.dialogShareWechat = Utils.castView(view, R.id.dialog_share_wechat, "field 'dialogShareWechat'", TextView.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_moments, "field 'dialogShareMoments' and method 'onClick'");
    target.dialogShareMoments = Utils.castView(view, R.id.dialog_share_moments, "field 'dialogShareMoments'", TextView.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_weibo, "field 'dialogShareWeibo' and method 'onClick'");
    target.dialogShareWeibo = Utils.castView(view, R.id.dialog_share_weibo, "field 'dialogShareWeibo'", TextView.class);
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The Cp views mirror the columnSuccess title, background, description, author and qr views
    // above, using separate ids. None of them has a click handler.
    target.columnSuccessTitleCp = Utils.findRequiredViewAsType(source, R.id.column_success_title_cp, "field 'columnSuccessTitleCp'", TextView.class);
    target.columnSuccessBgCp = Utils.findRequiredViewAsType(source, R.id.column_success_bg_cp, "field 'columnSuccessBgCp'", ImageView.class);
    target.columnSuccessDescCp = Utils.findRequiredViewAsType(source, R.id.column_success_desc_cp, "field 'columnSuccessDescCp'", MyFontTextView.class);
    target.columnSuccessAuthorCp = Utils.findRequiredViewAsType(source, R.id.column_success_author_cp, "field 'columnSuccessAuthorCp'", MyFontTextView.class);
    target.columnSuccessQrCp = Utils.findRequiredViewAsType(source, R.id.column_success_qr_cp, "field 'columnSuccessQrCp'", ImageView.class);
    target.columnShareLayout = Utils.findRequiredViewAsType(source, R.id.column_share_layout, "field 'columnShareLayout'", LinearLayout.class);
    target.columnSuccessClose = Utils.findRequiredViewAsType(source, R.id.column_success_close, "field 'columnSuccessClose'", ImageView.class);
    target.bottomMusic = Utils.findRequiredViewAsType(source, R.id.column_bottom_music, "field 'bottomMusic'", FrameLayout.class);
  }

  /**
   * Nulling this.target before anything else means a second call throws at the check instead of
   * touching views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ColumnDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity holds no view references after
    // unbinding.
    target.mColumnFreeRead = null;
    target.mColumnSubStatus = null;
    target.mColumnList = null;
    target.column_sub_status_layout = null;
    target.column_free_read_layout = null;
    target.mLoadingView = null;
    target.newActionShow = null;
    target.column_bottom_layout = null;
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
    target.columnClassImg = null;
    target.columnDetailTitle = null;
    target.columnDetailDate = null;
    target.paySuccessLayout = null;
    target.tv = null;
    target.columnSuccessTitle = null;
    target.columnSuccessBg = null;
    target.columnSuccessDesc = null;
    target.columnSuccessAuthor = null;
    target.columnSuccessQr = null;
    target.dialogShareWechat = null;
    target.dialogShareMoments = null;
    target.dialogShareWeibo = null;
    target.columnSuccessTitleCp = null;
    target.columnSuccessBgCp = null;
    target.columnSuccessDescCp = null;
    target.columnSuccessAuthorCp = null;
    target.columnSuccessQrCp = null;
    target.columnShareLayout = null;
    target.columnSuccessClose = null;
    target.bottomMusic = null;

    // Each anonymous listener captures target. Removing it keeps the view from holding the
    // activity reachable after unbind.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
  }
}
