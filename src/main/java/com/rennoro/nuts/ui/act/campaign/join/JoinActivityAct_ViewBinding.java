/*
 * Binds the views of JoinActivityAct's layout to its fields and routes clicks on the two count
 * arrows and the confirm button to target.onClick, and unbind undoes all of it. The constructor
 * looks up each required id under source, casts it to the field's type and stores it on target. It
 * also keeps the three clickable views in the view fields so unbind can later detach their
 * listeners. After unbind, target is null and any further unbind call throws.
 */
package com.rennoro.nuts.ui.act.campaign.join;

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

import com.google.android.flexbox.FlexboxLayout;
import com.rennoro.nuts.R;

public class JoinActivityAct_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same activity's fields; null marks the bindings as already
   * cleared.
   */
  private JoinActivityAct target;

  /**
   * This and the two fields below hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131297282;

  private View view2131297283;

  private View view2131297260;

  @UiThread
  public JoinActivityAct_ViewBinding(JoinActivityAct target) {
    // Uses the window's decor view as the root, so lookups cover the whole window; the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with a message naming the field when the id is missing under
   * source, and each cast fails when the view is of another type, so a layout change surfaces here
   * rather than as a later null.
   */
  @UiThread
  public JoinActivityAct_ViewBinding(final JoinActivityAct target, View source) {
    this.target = target;

    // Reused holder for the clickable views, which need both a field assignment and a listener.
    View view;
    target.mJoinActivityImg = Utils.findRequiredViewAsType(source, R.id.join_activity_img, "field 'mJoinActivityImg'", ImageView.class);
    target.mJoinActivityName = Utils.findRequiredViewAsType(source, R.id.join_activity_name, "field 'mJoinActivityName'", TextView.class);
    target.mJoinActivityTime = Utils.findRequiredViewAsType(source, R.id.join_activity_time, "field 'mJoinActivityTime'", TextView.class);
    target.mJoinActivityPrice = Utils.findRequiredViewAsType(source, R.id.join_activity_price, "field 'mJoinActivityPrice'", TextView.class);
    target.mJoinActivityUnitPrice = Utils.findRequiredViewAsType(source, R.id.join_activity_unit_price, "field 'mJoinActivityUnitPrice'", TextView.class);
    target.mJoinActivitySpecOutLayout = Utils.findRequiredView(source, R.id.join_activity_spec_out_layout, "field 'mJoinActivitySpecOutLayout'");
    target.mJoinActivitySpecLayout = Utils.findRequiredViewAsType(source, R.id.join_activity_spec_layout, "field 'mJoinActivitySpecLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.join_activity_num_left, "field 'mJoinActivityNumLeft' and method 'onClick'");
    target.mJoinActivityNumLeft = Utils.castView(view, R.id.join_activity_num_left, "field 'mJoinActivityNumLeft'", ImageView.class);
    view2131297282 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which has to tell the views apart by id.
        target.onClick(p0);
      }
    });
    target.mJoinActivityNum = Utils.findRequiredViewAsType(source, R.id.join_activity_num, "field 'mJoinActivityNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_activity_num_right, "field 'mJoinActivityNumRight' and method 'onClick'");
    target.mJoinActivityNumRight = Utils.castView(view, R.id.join_activity_num_right, "field 'mJoinActivityNumRight'", ImageView.class);
    view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mJoinActivityPriceByNum = Utils.findRequiredViewAsType(source, R.id.join_activity_price_by_num, "field 'mJoinActivityPriceByNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_activity_confirm_btn, "field 'mJoinActivityConfirmBtn' and method 'onClick'");
    target.mJoinActivityConfirmBtn = Utils.castView(view, R.id.join_activity_confirm_btn, "field 'mJoinActivityConfirmBtn'", FrameLayout.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mJoinActivityPriceLayout = Utils.findRequiredView(source, R.id.join_activity_price_layout, "field 'mJoinActivityPriceLayout'");
    target.joinActivitySeason = Utils.findRequiredViewAsType(source, R.id.join_activity_season, "field 'joinActivitySeason'", TextView.class);
    target.joinActivityKind = Utils.findRequiredViewAsType(source, R.id.join_activity_kind, "field 'joinActivityKind'", TextView.class);
    target.buyButtonText = Utils.findRequiredViewAsType(source, R.id.buy_button_text, "field 'buyButtonText'", TextView.class);
    target.mJoinActivityKindLayout = Utils.findRequiredViewAsType(source, R.id.join_activity_spec_kind_layout, "field 'mJoinActivityKindLayout'", LinearLayout.class);
    target.mJoinActivitySpecKindLayout = Utils.findRequiredViewAsType(source, R.id.join_activity_kind_layout, "field 'mJoinActivitySpecKindLayout'", FlexboxLayout.class);
    target.mJoinActivityLimitTxt = Utils.findRequiredViewAsType(source, R.id.join_activity_limit_txt, "field 'mJoinActivityLimitTxt'", TextView.class);
  }

  /**
   * Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    JoinActivityAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJoinActivityImg = null;
    target.mJoinActivityName = null;
    target.mJoinActivityTime = null;
    target.mJoinActivityPrice = null;
    target.mJoinActivityUnitPrice = null;
    target.mJoinActivitySpecOutLayout = null;
    target.mJoinActivitySpecLayout = null;
    target.mJoinActivityNumLeft = null;
    target.mJoinActivityNum = null;
    target.mJoinActivityNumRight = null;
    target.mJoinActivityPriceByNum = null;
    target.mJoinActivityConfirmBtn = null;
    target.mJoinActivityPriceLayout = null;
    target.joinActivitySeason = null;
    target.joinActivityKind = null;
    target.buyButtonText = null;
    target.mJoinActivityKindLayout = null;
    target.mJoinActivitySpecKindLayout = null;
    target.mJoinActivityLimitTxt = null;

    // The anonymous listeners capture target, so removing them releases those references along
    // with the views.
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
  }
}
