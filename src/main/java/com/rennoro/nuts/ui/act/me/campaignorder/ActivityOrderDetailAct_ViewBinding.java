/*
 * Binds the order-detail activity's fields to views in its layout and sends clicks from seven
 * views to the activity's single onClick method, using ButterKnife's helper calls. The constructor
 * looks up each view by resource id and assigns it to the matching field on the target. For
 * clickable views it also keeps the view in a private field and attaches a debouncing listener.
 * unbind reverses this: it nulls every target field and detaches each stored listener, and it may
 * run only once per binding instance.
 */
package com.rennoro.nuts.ui.act.me.campaignorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ActivityOrderDetailAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker so
   * that a second unbind throws.
   */
  private ActivityOrderDetailAct target;

  /**
   * Each view field keeps a clickable view only so that unbind can remove its listener later.
   */
  private View view2131296385;

  private View view2131296391;

  private View view2131296582;

  private View view2131296409;

  private View view2131296375;

  private View view2131296392;

  private View view2131296382;

  @UiThread
  public ActivityOrderDetailAct_ViewBinding(ActivityOrderDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderDetailAct_ViewBinding(final ActivityOrderDetailAct target, View source) {
    this.target = target;

    View view;
    // Display-only views use findRequiredViewAsType, which finds and casts in one step. No
    // reference is kept here because unbind only has to null the target field.
    target.mActivityOrderDetailImage = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_image, "field 'mActivityOrderDetailImage'", ImageView.class);
    target.mActivityOrderDetailTitle = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_title, "field 'mActivityOrderDetailTitle'", TextView.class);
    target.mActivityOrderDetailNo = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_no, "field 'mActivityOrderDetailNo'", TextView.class);
    target.mActivityOrderDetailPeopleNum = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_people_num, "field 'mActivityOrderDetailPeopleNum'", TextView.class);
    target.mActivityOrderDetailSession = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_session, "field 'mActivityOrderDetailSession'", TextView.class);
    target.mActivityOrderDetailPayed = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_payed, "field 'mActivityOrderDetailPayed'", TextView.class);
    target.mActivityOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_time, "field 'mActivityOrderDetailTime'", TextView.class);
    // Clickable views are found untyped first, so the same View can be cast into the target field
    // and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.activity_order_detail_location, "field 'mActivityOrderDetailLocation' and method 'onClick'");
    target.mActivityOrderDetailLocation = Utils.castView(view, R.id.activity_order_detail_location, "field 'mActivityOrderDetailLocation'", TextView.class);
    view2131296385 = view;
    // After each accepted click, ButterKnife's DebouncingOnClickListener ignores further debounced
    // clicks until a task it posts to the main thread re-enables them, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, so the activity must tell them
        // apart by the passed view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_detail_online_customer, "field 'mActivityOrderDetailOnlineCustomer' and method 'onClick'");
    target.mActivityOrderDetailOnlineCustomer = Utils.castView(view, R.id.activity_order_detail_online_customer, "field 'mActivityOrderDetailOnlineCustomer'", FrameLayout.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityOrderDetailWechatCustomer = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_wechat_customer, "field 'mActivityOrderDetailWechatCustomer'", TextView.class);
    // Bound as a plain View with no cast, so any widget type in the layout is accepted here.
    target.mLoadingView = Utils.findRequiredView(source, R.id.activity_order_detail_loading_view, "field 'mLoadingView'");
    target.calender_layout = Utils.findRequiredViewAsType(source, R.id.calender_layout, "field 'calender_layout'", RelativeLayout.class);
    // The id is spelled calendar_btn while the target field is calender_btn; both spellings must
    // stay as they are for the lookup and the assignment to keep matching.
    view = Utils.findRequiredView(source, R.id.calendar_btn, "field 'calender_btn' and method 'onClick'");
    target.calender_btn = Utils.castView(view, R.id.calendar_btn, "field 'calender_btn'", TextView.class);
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityOrderDesc = Utils.findRequiredViewAsType(source, R.id.activity_order_desc, "field 'mActivityOrderDesc'", TextView.class);
    target.mActivityOrderEnterQr = Utils.findRequiredViewAsType(source, R.id.activity_order_enter_qr, "field 'mActivityOrderEnterQr'", ImageView.class);
    target.mActivityFreeFinish = Utils.findRequiredViewAsType(source, R.id.activity_order_free_finish, "field 'mActivityFreeFinish'", ImageView.class);
    target.mActivityOrderFreeTxt = Utils.findRequiredViewAsType(source, R.id.activity_order_free_txt, "field 'mActivityOrderFreeTxt'", TextView.class);
    target.mActivityOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_phone, "field 'mActivityOrderDetailPhone'", TextView.class);
    target.mActivityOrderDetailSpec = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_spec, "field 'mActivityOrderDetailSpec'", TextView.class);
    target.mActivityOrderDetailKind = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_kind, "field 'mActivityOrderDetailKind'", TextView.class);
    target.mActivityOrderDetailCountNum = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_count_num, "field 'mActivityOrderDetailCountNum'", TextView.class);
    target.mActivityOrderDetailCount = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_count, "field 'mActivityOrderDetailCount'", TextView.class);
    target.mActivityOrderEnteryCode = Utils.findRequiredViewAsType(source, R.id.activity_order_entry_code, "field 'mActivityOrderEnteryCode'", TextView.class);
    target.mActivityOrderWellTxt = Utils.findRequiredViewAsType(source, R.id.activity_order_well_txt, "field 'mActivityOrderWellTxt'", TextView.class);
    target.mActivityOrderWellResult = Utils.findRequiredViewAsType(source, R.id.activity_order_well_result, "field 'mActivityOrderWellResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_order_well_jump, "field 'mActivityOrderWellJump' and method 'onClick'");
    target.mActivityOrderWellJump = Utils.castView(view, R.id.activity_order_well_jump, "field 'mActivityOrderWellJump'", Button.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityOrderQrFrame = Utils.findRequiredViewAsType(source, R.id.activity_order_qr_frame, "field 'mActivityOrderQrFrame'", FrameLayout.class);
    target.mActivityOrderDetailDate = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_date, "field 'mActivityOrderDetailDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_order_detail_adress, "field 'mActivityOrderDetailAdress' and method 'onClick'");
    target.mActivityOrderDetailAdress = Utils.castView(view, R.id.activity_order_detail_adress, "field 'mActivityOrderDetailAdress'", TextView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityOrderDetailPrice = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_price, "field 'mActivityOrderDetailPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_order_detail_online_life, "field 'mActivityOrderDetailOnlineLife' and method 'onClick'");
    target.mActivityOrderDetailOnlineLife = Utils.castView(view, R.id.activity_order_detail_online_life, "field 'mActivityOrderDetailOnlineLife'", FrameLayout.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityOrderDetailNum = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_num, "field 'mActivityOrderDetailNum'", TextView.class);
    target.mActivityOrderDetailFinish = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_finish, "field 'mActivityOrderDetailFinish'", FrameLayout.class);
    target.mActivityOrderDetailDetail = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_detail, "field 'mActivityOrderDetailDetail'", TextView.class);
    target.mActivityOrderDetailMsg1 = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_msg1, "field 'mActivityOrderDetailMsg1'", TextView.class);
    target.mActivityOrderDetailMsg2 = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_msg2, "field 'mActivityOrderDetailMsg2'", TextView.class);
    target.mActivityOrderDetailMsg3 = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_msg3, "field 'mActivityOrderDetailMsg3'", TextView.class);
    // This view gets a click listener but no target field, so only the stored reference lets
    // unbind detach it.
    view = Utils.findRequiredView(source, R.id.activity_order_detail_image_layout, "method 'onClick'");
    view2131296382 = view;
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
    ActivityOrderDetailAct target = this.target;
    // A second call to unbind arrives here with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so the binding is marked done even though the local copy is
    // still used below.
    this.target = null;

    // After these assignments the activity no longer holds view references, and any later read of
    // these fields sees null.
    target.mActivityOrderDetailImage = null;
    target.mActivityOrderDetailTitle = null;
    target.mActivityOrderDetailNo = null;
    target.mActivityOrderDetailPeopleNum = null;
    target.mActivityOrderDetailSession = null;
    target.mActivityOrderDetailPayed = null;
    target.mActivityOrderDetailTime = null;
    target.mActivityOrderDetailLocation = null;
    target.mActivityOrderDetailOnlineCustomer = null;
    target.mActivityOrderDetailWechatCustomer = null;
    target.mLoadingView = null;
    target.calender_layout = null;
    target.calender_btn = null;
    target.mActivityOrderDesc = null;
    target.mActivityOrderEnterQr = null;
    target.mActivityFreeFinish = null;
    target.mActivityOrderFreeTxt = null;
    target.mActivityOrderDetailPhone = null;
    target.mActivityOrderDetailSpec = null;
    target.mActivityOrderDetailKind = null;
    target.mActivityOrderDetailCountNum = null;
    target.mActivityOrderDetailCount = null;
    target.mActivityOrderEnteryCode = null;
    target.mActivityOrderWellTxt = null;
    target.mActivityOrderWellResult = null;
    target.mActivityOrderWellJump = null;
    target.mActivityOrderQrFrame = null;
    target.mActivityOrderDetailDate = null;
    target.mActivityOrderDetailAdress = null;
    target.mActivityOrderDetailPrice = null;
    target.mActivityOrderDetailOnlineLife = null;
    target.mActivityOrderDetailNum = null;
    target.mActivityOrderDetailFinish = null;
    target.mActivityOrderDetailDetail = null;
    target.mActivityOrderDetailMsg1 = null;
    target.mActivityOrderDetailMsg2 = null;
    target.mActivityOrderDetailMsg3 = null;

    // Each anonymous listener captures the target, so detaching it from its view drops that hold
    // on the activity before the stored reference is cleared.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
