/*
 * Wires the views of CampaignDetailAct. Thirteen target fields are looked up in the source view,
 * and eight clickable views all forward to the single target.onClick(View), which must tell them
 * apart by view id. Four of the clickables (toolbar left and right buttons, search and collect)
 * have no field on the target. They are held only in this binding so that unbind can remove their
 * listeners. unbind nulls every field and detaches all eight listeners, and it can run only once.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.melnykov.fab.FloatingActionButton;
import com.rennoro.nuts.ui.widget.pulltozoomview.PullToZoomRecyclerViewEx;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/**
 * Binds the detail screen's title bar, zoom list, bottom bar and intro overlay, and routes their clicks to onClick.
 */
public class CampaignDetailAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which doubles as the already-unbound marker.
   */
  private CampaignDetailAct target;

  /**
   * The target has no field for this button; it is kept only so unbind can detach its listener.
   */
  private View columnToolbarLeftBtnView;

  private View columnToolbarRightBtnView;

  /**
   * Same view as the target's mActCampaignDetailJoinBtn. It is kept here so unbind can still reach
   * it after the target field has been nulled.
   */
  private View actCampaignDetailJoinBtnView;

  private View actDetailLikeView;

  private View newActionShowView;

  private View actDetailCmtView;

  /**
   * Held only for unbind, like the toolbar buttons; there is no target field for it.
   */
  private View searchBtnView;

  private View collectBtnView;

  @UiThread
  public CampaignDetailAct_ViewBinding(CampaignDetailAct target) {
    // Uses the whole window decor view as the lookup root, so the ids may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignDetailAct_ViewBinding(final CampaignDetailAct target, View source) {
    this.target = target;

    View view;
    // The back image comes from column_toolbar_left_text, while the click is attached to
    // column_toolbar_left_btn further down. The image and the click target are therefore separate
    // views.
    target.mActCampaignDetailBackBtn = Utils.findRequiredViewAsType(source, R.id.column_toolbar_left_text, "field 'mActCampaignDetailBackBtn'", ImageView.class);
    target.mActCampaignDetailShareBtn = Utils.findRequiredViewAsType(source, R.id.activity_toolbar_right_img, "field 'mActCampaignDetailShareBtn'", ImageView.class);
    target.mActCampaignDetailZoomView = Utils.findRequiredViewAsType(source, R.id.act_campaign_detail_zoom_view, "field 'mActCampaignDetailZoomView'", PullToZoomRecyclerViewEx.class);
    target.mActCampaignDetailBottom = Utils.findRequiredViewAsType(source, R.id.act_campaign_detail_bottom, "field 'mActCampaignDetailBottom'", FrameLayout.class);
    // findRequiredView followed by castView does the same lookup as findRequiredViewAsType but
    // keeps the plain View for the listener. The description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.act_campaign_detail_join_btn, "field 'mActCampaignDetailJoinBtn' and method 'onClick'");
    target.mActCampaignDetailJoinBtn = Utils.castView(view, R.id.act_campaign_detail_join_btn, "field 'mActCampaignDetailJoinBtn'", TextView.class);
    actCampaignDetailJoinBtnView = view;
    // DebouncingOnClickListener drops any further click that arrives before its re-enable, posted
    // to the main thread, has run. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_toolbar_title_text, "field 'activityTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleLayout'", RelativeLayout.class);
    // Taken as a plain View, so any widget type with this id is accepted.
    target.mLoadingView = Utils.findRequiredView(source, R.id.activity_detail_loading_view, "field 'mLoadingView'");
    target.divider = Utils.findRequiredViewAsType(source, R.id.activity_divider, "field 'divider'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_detail_like, "field 'actDetailLike' and method 'onClick'");
    target.actDetailLike = Utils.castView(view, R.id.act_detail_like, "field 'actDetailLike'", TextView.class);
    actDetailLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_detail_cmt, "field 'actDetailCmt' and method 'onClick'");
    target.actDetailCmt = Utils.castView(view, R.id.act_detail_cmt, "field 'actDetailCmt'", TextView.class);
    actDetailCmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_action_show, "field 'newActionShow' and method 'onClick'");
    target.newActionShow = Utils.castView(view, R.id.new_action_show, "field 'newActionShow'", FrameLayout.class);
    newActionShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // Bound for its click only; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.column_toolbar_left_btn, "method 'onClick'");
    columnToolbarLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.column_toolbar_right_btn, "method 'onClick'");
    columnToolbarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_btn, "method 'onClick'");
    collectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first. The listeners below are then reached through this binding's own
    // view references, not through the target's now-null fields.
    target.mActCampaignDetailBackBtn = null;
    target.mActCampaignDetailShareBtn = null;
    target.mActCampaignDetailZoomView = null;
    target.mActCampaignDetailBottom = null;
    target.mActCampaignDetailJoinBtn = null;
    target.activityTitle = null;
    target.titleLayout = null;
    target.mLoadingView = null;
    target.divider = null;
    target.actDetailLike = null;
    target.actDetailCmt = null;
    target.newActionShow = null;
    target.fab = null;

    // Each anonymous listener captured target, so clearing it stops the view from referring back
    // to the activity.
    columnToolbarLeftBtnView.setOnClickListener(null);
    columnToolbarLeftBtnView = null;
    columnToolbarRightBtnView.setOnClickListener(null);
    columnToolbarRightBtnView = null;
    actCampaignDetailJoinBtnView.setOnClickListener(null);
    actCampaignDetailJoinBtnView = null;
    actDetailLikeView.setOnClickListener(null);
    actDetailLikeView = null;
    newActionShowView.setOnClickListener(null);
    newActionShowView = null;
    actDetailCmtView.setOnClickListener(null);
    actDetailCmtView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
  }
}
