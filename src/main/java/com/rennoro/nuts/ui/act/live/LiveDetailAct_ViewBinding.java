/*
 * Connects a LiveDetailAct to the views of its layout. The constructor looks up each required view
 * by id under a root view, casts it to the declared type and stores it in the activity's fields.
 * It also sets click listeners on six of them. The join, confirm and newActionShow views call the
 * activity's onClick, and the back, share and like views call onViewClicked; each handler gets the
 * clicked view and must tell the views apart by it. The clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners.
 */
package com.rennoro.nuts.ui.act.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.pulltozoomview.PullToZoomLiveDetailView;

public class LiveDetailAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already released.
   */
  private LiveDetailAct target;

  /**
   * Each of these six fields keeps one clickable view so that unbind can remove its click
   * listener; they are null again after unbind.
   */
  private View view2131296317;

  private View view2131296318;

  private View view2131296296;

  private View view2131296300;

  private View view2131296299;

  private View view2131297453;

  /**
   * Uses the activity window's decor view as the root, so each id is searched in the whole window
   * content; the layout must already be set when this runs.
   */
  @UiThread
  public LiveDetailAct_ViewBinding(LiveDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailAct_ViewBinding(final LiveDetailAct target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click handler: it is looked up once, cast
    // into the field and kept for unbind.
    View view;
    // The Utils lookups throw an exception naming the field when an id is absent or the view has
    // another type, so the layout must contain every id used here.
    target.mActLiveDetailZoomView = Utils.findRequiredViewAsType(source, R.id.act_live_detail_zoom_view, "field 'mActLiveDetailZoomView'", PullToZoomLiveDetailView.class);
    view = Utils.findRequiredView(source, R.id.act_live_detail_join_btn, "field 'mActLiveDetailJoinBtn' and method 'onClick'");
    target.mActLiveDetailJoinBtn = Utils.castView(view, R.id.act_live_detail_join_btn, "field 'mActLiveDetailJoinBtn'", TextView.class);
    view2131296317 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, then passes
    // the clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActLiveDetailLoadingImage = Utils.findRequiredViewAsType(source, R.id.act_live_detail_loading_image, "field 'mActLiveDetailLoadingImage'", ImageView.class);
    target.mActLiveDetailLoadingLayout = Utils.findRequiredViewAsType(source, R.id.act_live_detail_loading_layout, "field 'mActLiveDetailLoadingLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.act_live_detail_join_confirm_btn, "field 'mActLiveDetailJoinConfirmBtn' and method 'onClick'");
    target.mActLiveDetailJoinConfirmBtn = Utils.castView(view, R.id.act_live_detail_join_confirm_btn, "field 'mActLiveDetailJoinConfirmBtn'", TextView.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActLiveDetailBottom = Utils.findRequiredViewAsType(source, R.id.act_live_detail_bottom, "field 'mActLiveDetailBottom'", FrameLayout.class);
    // Kept as a plain View, so no type cast is checked for it.
    target.mLoadingView = Utils.findRequiredView(source, R.id.act_live_detail_loading_view, "field 'mLoadingView'");
    // The back, share and like buttons all call onViewClicked, unlike the join buttons and
    // newActionShow, which call onClick.
    view = Utils.findRequiredView(source, R.id.act_campaign_detail_back_btn, "field 'actCampaignDetailBackBtn' and method 'onViewClicked'");
    target.actCampaignDetailBackBtn = Utils.castView(view, R.id.act_campaign_detail_back_btn, "field 'actCampaignDetailBackBtn'", ImageView.class);
    view2131296296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actCampaignDetailTitle = Utils.findRequiredViewAsType(source, R.id.act_campaign_detail_title, "field 'actCampaignDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_campaign_detail_share_btn, "field 'actCampaignDetailShareBtn' and method 'onViewClicked'");
    target.actCampaignDetailShareBtn = Utils.castView(view, R.id.act_campaign_detail_share_btn, "field 'actCampaignDetailShareBtn'", ImageView.class);
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_campaign_detail_like_btn, "field 'actCampaignDetailLikeBtn' and method 'onViewClicked'");
    target.actCampaignDetailLikeBtn = Utils.castView(view, R.id.act_campaign_detail_like_btn, "field 'actCampaignDetailLikeBtn'", ImageView.class);
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actCampaignDetailTitleLayout = Utils.findRequiredViewAsType(source, R.id.act_campaign_detail_title_layout, "field 'actCampaignDetailTitleLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.new_action_show, "field 'newActionShow' and method 'onClick'");
    target.newActionShow = Utils.castView(view, R.id.new_action_show, "field 'newActionShow'", FrameLayout.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first and then detaches every listener; a second call throws
   * because target was set to null by the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a repeat call fails at the check above and
    // does not touch the views again.
    this.target = null;

    target.mActLiveDetailZoomView = null;
    target.mActLiveDetailJoinBtn = null;
    target.mActLiveDetailLoadingImage = null;
    target.mActLiveDetailLoadingLayout = null;
    target.mActLiveDetailJoinConfirmBtn = null;
    target.mActLiveDetailBottom = null;
    target.mLoadingView = null;
    target.actCampaignDetailBackBtn = null;
    target.actCampaignDetailTitle = null;
    target.actCampaignDetailShareBtn = null;
    target.actCampaignDetailLikeBtn = null;
    target.actCampaignDetailTitleLayout = null;
    target.newActionShow = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, which each
    // one captured as target.
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
  }
}
