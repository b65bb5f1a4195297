/*
 * Binds views from the activity's window into fields of HomeBestAct and routes their clicks to the
 * activity's handlers, then undoes both on request. The two-argument constructor looks up each
 * view by id under a source view and checks its type. It stores the view on the target and, for
 * clickable views, keeps its own reference and installs a debouncing listener that calls
 * target.onClick or target.onViewClicked. unbind reverses this: it clears the target fields,
 * detaches every listener installed here, and drops its own references. Any missing id or wrong
 * type makes the constructor throw, and unbind may succeed only once.
 */
package com.rennoro.nuts.ui.act.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.melnykov.fab.FloatingActionButton;

/**
 * Holds the target plus one View reference per click listener it installed, so unbind can detach
 * exactly those listeners; one binder serves one target and is spent after unbind.
 */
public class HomeBestAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private HomeBestAct target;

  /**
   * Each view field keeps a view that received a click listener, including article_cmt, which is
   * never stored on the target. The seventeen fields match the seventeen setOnClickListener(null)
   * calls in unbind.
   */
  private View view2131296286;

  private View view2131296291;

  private View view2131296290;

  private View view2131296493;

  private View view2131296940;

  private View view2131296443;

  private View view2131296438;

  private View view2131297429;

  private View view2131297453;

  private View view2131296892;

  private View view2131296889;

  private View view2131296893;

  private View view2131296698;

  private View view2131296885;

  private View view2131296884;

  private View view2131296886;

  private View view2131296482;

  @UiThread
  public HomeBestAct_ViewBinding(HomeBestAct target) {
    // Uses the window's decor view as the search root, so any id in the activity's window is
    // reachable. The content must already be inflated, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the listed order. The first missing id or wrong type aborts with
   * IllegalStateException carrying that step's description string, so earlier target fields are
   * already assigned, later ones stay untouched, and no binder is returned.
   */
  @UiThread
  public HomeBestAct_ViewBinding(final HomeBestAct target, View source) {
    this.target = target;

    // view is reused as scratch for each clickable view: find it, cast it into the target field,
    // remember it in its own field for unbind, then attach the listener.
    View view;
    // The description text only feeds the error message when the id is missing; it names both the
    // field and the handler because this view serves both.
    view = Utils.findRequiredView(source, R.id.act_article_detail_back_btn, "field 'mActArticleDetailBackBtn' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout, so changing the layout to another
    // view type makes binding fail here rather than at later use.
    target.mActArticleDetailBackBtn = Utils.castView(view, R.id.act_article_detail_back_btn, "field 'mActArticleDetailBackBtn'", RelativeLayout.class);
    view2131296286 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. Of several clicks arriving before that posted task runs, only
    // the first reaches the target; tapping back and then like in that window calls onClick for
    // back only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so a single onClick serves every view wired to it here
        // and must tell them apart from its argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_article_like_btn, "field 'mActArticleDetailLikeBtn' and method 'onClick'");
    target.mActArticleDetailLikeBtn = Utils.castView(view, R.id.act_article_like_btn, "field 'mActArticleDetailLikeBtn'", TextView.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_article_detail_share_btn, "field 'mActArticleDetailShareBtn' and method 'onClick'");
    target.mActArticleDetailShareBtn = Utils.castView(view, R.id.act_article_detail_share_btn, "field 'mActArticleDetailShareBtn'", TextView.class);
    view2131296290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call for views that get no
    // listener, so no reference is kept for unbind.
    target.mActArticleDetailDetail = Utils.findRequiredViewAsType(source, R.id.act_article_detail_detail, "field 'mActArticleDetailDetail'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mLoadingView = Utils.findRequiredView(source, R.id.act_article_detail_loading_view, "field 'mLoadingView'");
    target.cmt_layout = Utils.findRequiredViewAsType(source, R.id.article_cmt_layout, "field 'cmt_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.article_sub_layout, "field 'sub_layout' and method 'onClick'");
    target.sub_layout = Utils.castView(view, R.id.article_sub_layout, "field 'sub_layout'", LinearLayout.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sub_btn = Utils.findRequiredViewAsType(source, R.id.sub_btn, "field 'sub_btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, unlike the pay-share views further down, which call
        // onViewClicked(View). These are separate overloads on the target, each used only by its
        // own views.
        target.onViewClicked();
      }
    });
    target.bottomMusic = Utils.findRequiredViewAsType(source, R.id.article_bottom_music, "field 'bottomMusic'", RelativeLayout.class);
    // alertText and alertClose both go to onClick, so the handler sees them only as different
    // clicked views.
    view = Utils.findRequiredView(source, R.id.alert_text, "field 'alertText' and method 'onClick'");
    target.alertText = Utils.castView(view, R.id.alert_text, "field 'alertText'", TextView.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_close, "field 'alertClose' and method 'onClick'");
    target.alertClose = Utils.castView(view, R.id.alert_close, "field 'alertClose'", ImageView.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_frame_layout, "field 'musicFrameLayout' and method 'onClick'");
    target.musicFrameLayout = Utils.castView(view, R.id.music_frame_layout, "field 'musicFrameLayout'", FrameLayout.class);
    view2131297429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_action_show, "field 'newActionShow' and method 'onClick'");
    target.newActionShow = Utils.castView(view, R.id.new_action_show, "field 'newActionShow'", FrameLayout.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The columnSuccess fields and their Cp counterparts below are all required. Each id must
    // exist in the inflated hierarchy whether or not its panel is shown.
    target.columnSuccessBg = Utils.findRequiredViewAsType(source, R.id.column_success_bg, "field 'columnSuccessBg'", ImageView.class);
    target.columnSuccessTitle = Utils.findRequiredViewAsType(source, R.id.column_success_title, "field 'columnSuccessTitle'", TextView.class);
    target.columnSuccessDesc = Utils.findRequiredViewAsType(source, R.id.column_success_desc, "field 'columnSuccessDesc'", MyFontTextView.class);
    target.columnSuccessAuthor = Utils.findRequiredViewAsType(source, R.id.column_success_author, "field 'columnSuccessAuthor'", MyFontTextView.class);
    target.columnSuccessQr = Utils.findRequiredViewAsType(source, R.id.column_success_qr, "field 'columnSuccessQr'", ImageView.class);
    target.columnSuccessColumnTitle = Utils.findRequiredViewAsType(source, R.id.column_success_column_title, "field 'columnSuccessColumnTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_share_wechat, "field 'dialogShareWechat' and method 'onClick'");
    target.dialogShareWechat = Utils.castView(view, R.id.dialog_share_wechat, "field 'dialogShareWechat'", TextView.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_moments, "field 'dialogShareMoments' and method 'onClick'");
    target.dialogShareMoments = Utils.castView(view, R.id.dialog_share_moments, "field 'dialogShareMoments'", TextView.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_weibo, "field 'dialogShareWeibo' and method 'onClick'");
    target.dialogShareWeibo = Utils.castView(view, R.id.dialog_share_weibo, "field 'dialogShareWeibo'", TextView.class);
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // paySuccessLayout and the column panels are stored for the target's own use; none of them
    // receives a listener here.
    target.paySuccessLayout = Utils.findRequiredViewAsType(source, R.id.pay_success_layout, "field 'paySuccessLayout'", FrameLayout.class);
    target.columnSuccessBgCp = Utils.findRequiredViewAsType(source, R.id.column_success_bg_cp, "field 'columnSuccessBgCp'", ImageView.class);
    target.columnSuccessTitleCp = Utils.findRequiredViewAsType(source, R.id.column_success_title_cp, "field 'columnSuccessTitleCp'", TextView.class);
    target.columnSuccessDescCp = Utils.findRequiredViewAsType(source, R.id.column_success_desc_cp, "field 'columnSuccessDescCp'", MyFontTextView.class);
    target.columnSuccessAuthorCp = Utils.findRequiredViewAsType(source, R.id.column_success_author_cp, "field 'columnSuccessAuthorCp'", MyFontTextView.class);
    target.columnSuccessDate = Utils.findRequiredViewAsType(source, R.id.column_success_date, "field 'columnSuccessDate'", MyFontTextView.class);
    target.columnSuccessDateCp = Utils.findRequiredViewAsType(source, R.id.column_success_date_cp, "field 'columnSuccessDateCp'", MyFontTextView.class);
    target.columnSuccessQrCp = Utils.findRequiredViewAsType(source, R.id.column_success_qr_cp, "field 'columnSuccessQrCp'", ImageView.class);
    target.columnSuccessColumnTitleCp = Utils.findRequiredViewAsType(source, R.id.column_success_column_title_cp, "field 'columnSuccessColumnTitleCp'", TextView.class);
    target.columnShareLayout = Utils.findRequiredViewAsType(source, R.id.column_share_layout, "field 'columnShareLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.article_bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.columnSuccessClose = Utils.findRequiredViewAsType(source, R.id.column_success_close, "field 'columnSuccessClose'", ImageView.class);
    target.columnPaySuccessBg = Utils.findRequiredViewAsType(source, R.id.column_pay_success_bg, "field 'columnPaySuccessBg'", ImageView.class);
    target.columnPaySuccessTitle = Utils.findRequiredViewAsType(source, R.id.column_pay_success_title, "field 'columnPaySuccessTitle'", TextView.class);
    target.columnPaySuccessDesc = Utils.findRequiredViewAsType(source, R.id.column_pay_success_desc, "field 'columnPaySuccessDesc'", MyFontTextView.class);
    target.columnPaySuccessAuthor = Utils.findRequiredViewAsType(source, R.id.column_pay_success_author, "field 'columnPaySuccessAuthor'", MyFontTextView.class);
    target.columnPaySuccessQr = Utils.findRequiredViewAsType(source, R.id.column_pay_success_qr, "field 'columnPaySuccessQr'", ImageView.class);
    target.columnPaySuccessLayout = Utils.findRequiredViewAsType(source, R.id.column_pay_success_layout, "field 'columnPaySuccessLayout'", FrameLayout.class);
    target.columnPaySuccessBgCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_bg_cp, "field 'columnPaySuccessBgCp'", ImageView.class);
    target.columnPaySuccessTitleCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_title_cp, "field 'columnPaySuccessTitleCp'", TextView.class);
    target.columnPaySuccessDescCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_desc_cp, "field 'columnPaySuccessDescCp'", MyFontTextView.class);
    target.columnPaySuccessAuthorCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_author_cp, "field 'columnPaySuccessAuthorCp'", MyFontTextView.class);
    target.columnPaySuccessQrCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_qr_cp, "field 'columnPaySuccessQrCp'", ImageView.class);
    target.columnPayShareLayout = Utils.findRequiredViewAsType(source, R.id.column_pay_share_layout, "field 'columnPayShareLayout'", LinearLayout.class);
    // From here the close button and the three pay-share views dispatch to onViewClicked(View)
    // rather than onClick.
    view = Utils.findRequiredView(source, R.id.column_pay_success_close, "field 'columnPaySuccessClose' and method 'onViewClicked'");
    target.columnPaySuccessClose = Utils.castView(view, R.id.column_pay_success_close, "field 'columnPaySuccessClose'", ImageView.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_pay_share_wechat, "field 'dialogPayShareWechat' and method 'onViewClicked'");
    target.dialogPayShareWechat = Utils.castView(view, R.id.dialog_pay_share_wechat, "field 'dialogPayShareWechat'", TextView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_pay_share_moments, "field 'dialogPayShareMoments' and method 'onViewClicked'");
    target.dialogPayShareMoments = Utils.castView(view, R.id.dialog_pay_share_moments, "field 'dialogPayShareMoments'", TextView.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_pay_share_weibo, "field 'dialogPayShareWeibo' and method 'onViewClicked'");
    target.dialogPayShareWeibo = Utils.castView(view, R.id.dialog_pay_share_weibo, "field 'dialogPayShareWeibo'", TextView.class);
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left and layout are the last field bindings, and unbind nulls them last among the target
    // fields.
    target.left = Utils.findRequiredViewAsType(source, R.id.column_toolbar_left_text, "field 'left'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'layout'", LinearLayout.class);
    // Bound only for its click, with no target field, so unbind has nothing to null for it and
    // only removes its listener.
    view = Utils.findRequiredView(source, R.id.article_cmt, "method 'onClick'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any override of unbind to call this version, so the target's fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeBestAct target = this.target;
    // The first call nulls target, so a second call throws IllegalStateException instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; from here on the binder holds no reference to the activity.
    this.target = null;

    // Nulls every field assigned in the constructor so the activity drops its view references. The
    // views' own state is left as it is.
    target.mActArticleDetailBackBtn = null;
    target.mActArticleDetailLikeBtn = null;
    target.mActArticleDetailShareBtn = null;
    target.mActArticleDetailDetail = null;
    target.mLoadingView = null;
    target.cmt_layout = null;
    target.sub_layout = null;
    target.sub_btn = null;
    target.fab = null;
    target.bottomMusic = null;
    target.alertText = null;
    target.alertClose = null;
    target.musicFrameLayout = null;
    target.newActionShow = null;
    target.columnSuccessBg = null;
    target.columnSuccessTitle = null;
    target.columnSuccessDesc = null;
    target.columnSuccessAuthor = null;
    target.columnSuccessQr = null;
    target.columnSuccessColumnTitle = null;
    target.dialogShareWechat = null;
    target.dialogShareMoments = null;
    target.dialogShareWeibo = null;
    target.paySuccessLayout = null;
    target.columnSuccessBgCp = null;
    target.columnSuccessTitleCp = null;
    target.columnSuccessDescCp = null;
    target.columnSuccessAuthorCp = null;
    target.columnSuccessDate = null;
    target.columnSuccessDateCp = null;
    target.columnSuccessQrCp = null;
    target.columnSuccessColumnTitleCp = null;
    target.columnShareLayout = null;
    target.bottomLayout = null;
    target.columnSuccessClose = null;
    target.columnPaySuccessBg = null;
    target.columnPaySuccessTitle = null;
    target.columnPaySuccessDesc = null;
    target.columnPaySuccessAuthor = null;
    target.columnPaySuccessQr = null;
    target.columnPaySuccessLayout = null;
    target.columnPaySuccessBgCp = null;
    target.columnPaySuccessTitleCp = null;
    target.columnPaySuccessDescCp = null;
    target.columnPaySuccessAuthorCp = null;
    target.columnPaySuccessQrCp = null;
    target.columnPayShareLayout = null;
    target.columnPaySuccessClose = null;
    target.dialogPayShareWechat = null;
    target.dialogPayShareMoments = null;
    target.dialogPayShareWeibo = null;
    target.left = null;
    target.layout = null;

    // Each anonymous listener captures the final target. Removing it stops any view that outlives
    // the activity from keeping the activity reachable, and then the stored reference is dropped.
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296290.setOnClickListener(null);
    view2131296290 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    // article_cmt is released the same way as the others, though it never had a target field.
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
