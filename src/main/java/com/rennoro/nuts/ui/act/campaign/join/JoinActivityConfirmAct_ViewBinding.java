/*
 * Wires the views of a join-confirmation screen into fields of a JoinActivityConfirmAct and later
 * releases them. The constructor looks up each required view by id under a source view and assigns
 * it to the matching target field. For eight clickable views it also keeps the view here and
 * attaches a click listener that forwards to target.onViewClicked. unbind reverses this: it nulls
 * every target field, removes those eight listeners and drops its own references, and it may run
 * only once per binding. Construction needs the layout holding these ids to be inflated already.
 */
package com.rennoro.nuts.ui.act.campaign.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/**
 * Holds the bound target and the clickable views; the target reference is what unbind checks to
 * detect a second call.
 */
public class JoinActivityConfirmAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value here means the bindings
   * were already cleared.
   */
  private JoinActivityConfirmAct target;

  /**
   * These eight views keep their own references so unbind can remove their listeners even after
   * the matching target fields have been nulled.
   */
  private View activityJoinNumRightView;
  private View activityJoinNumLeftView;
  private View activityJoinConfirmView;
  private View activityJoinConfirmPayView;
  private View activityJoinFreeNumLeftView;
  private View activityJoinFreeNumRightView;
  private View activityJoinPayWechatView;
  private View activityJoinPayAliView;

  @UiThread
  public JoinActivityConfirmAct_ViewBinding(JoinActivityConfirmAct target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the activity's content view must already be set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups below use ButterKnife's required variants, which throw an IllegalStateException
   * naming the quoted field when an id is missing or the view has the wrong type, so a mismatched
   * layout fails here instead of leaving a null field.
   */
  @UiThread
  public JoinActivityConfirmAct_ViewBinding(final JoinActivityConfirmAct target, View source) {
    // Stored before any lookup so the click listeners and unbind share the same target.
    this.target = target;

    // findRequiredViewAsType does lookup and cast in one step; the quoted text is used only in the
    // error message.
    target.activityJoinTitle = Utils.findRequiredViewAsType(source, R.id.activity_join_title, "field 'activityJoinTitle'", TextView.class);
    target.activityJoinDate = Utils.findRequiredViewAsType(source, R.id.activity_join_date, "field 'activityJoinDate'", TextView.class);
    target.activityJoinAddress = Utils.findRequiredViewAsType(source, R.id.activity_join_address, "field 'activityJoinAddress'", TextView.class);
    target.activityJoinKind = Utils.findRequiredViewAsType(source, R.id.activity_join_kind, "field 'activityJoinKind'", TextView.class);
    target.activityJoinCount = Utils.findRequiredViewAsType(source, R.id.activity_join_count, "field 'activityJoinCount'", TextView.class);
    target.activityJoinNum = Utils.findRequiredViewAsType(source, R.id.activity_join_num, "field 'activityJoinNum'", TextView.class);
    // Clickable views are fetched untyped first so the same View can be cast into the target
    // field, saved for unbind and given a listener; the description names both the field and the
    // handler for error reporting.
    View view = Utils.findRequiredView(source, R.id.activity_join_num_right, "field 'activityJoinNumRight' and method 'onViewClicked'");
    target.activityJoinNumRight = Utils.castView(view, R.id.activity_join_num_right, "field 'activityJoinNumRight'", ImageView.class);
    activityJoinNumRightView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-arms and then calls
    // doClick; the anonymous class captures the final target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views share this one handler, so onViewClicked has to tell them
        // apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_join_num_left, "field 'activityJoinNumLeft' and method 'onViewClicked'");
    target.activityJoinNumLeft = Utils.castView(view, R.id.activity_join_num_left, "field 'activityJoinNumLeft'", ImageView.class);
    activityJoinNumLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numLayout = Utils.findRequiredViewAsType(source, R.id.num_layout, "field 'numLayout'", LinearLayout.class);
    target.activityJoinUnfreeLayout = Utils.findRequiredViewAsType(source, R.id.activity_join_unfree_layout, "field 'activityJoinUnfreeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_join_confirm, "field 'activityJoinConfirm' and method 'onViewClicked'");
    target.activityJoinConfirm = Utils.castView(view, R.id.activity_join_confirm, "field 'activityJoinConfirm'", TextView.class);
    activityJoinConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityJoinMoney = Utils.findRequiredViewAsType(source, R.id.activity_join_money, "field 'activityJoinMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_join_confirm_pay, "field 'activityJoinConfirmPay' and method 'onViewClicked'");
    target.activityJoinConfirmPay = Utils.castView(view, R.id.activity_join_confirm_pay, "field 'activityJoinConfirmPay'", TextView.class);
    activityJoinConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityJoinPayLayout = Utils.findRequiredViewAsType(source, R.id.activity_join_pay_layout, "field 'activityJoinPayLayout'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type carrying this id is accepted.
    target.mLoadingView = Utils.findRequiredView(source, R.id.activity_order_detail_loading_view, "field 'mLoadingView'");
    target.activityJoinFreeLayout = Utils.findRequiredViewAsType(source, R.id.activity_join_free_layout, "field 'activityJoinFreeLayout'", LinearLayout.class);
    target.activityJoinPrice = Utils.findRequiredViewAsType(source, R.id.activity_join_price, "field 'activityJoinPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_join_free_num_left, "field 'activityJoinFreeNumLeft' and method 'onViewClicked'");
    target.activityJoinFreeNumLeft = Utils.castView(view, R.id.activity_join_free_num_left, "field 'activityJoinFreeNumLeft'", ImageView.class);
    activityJoinFreeNumLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityJoinFreeNum = Utils.findRequiredViewAsType(source, R.id.activity_join_free_num, "field 'activityJoinFreeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_join_free_num_right, "field 'activityJoinFreeNumRight' and method 'onViewClicked'");
    target.activityJoinFreeNumRight = Utils.castView(view, R.id.activity_join_free_num_right, "field 'activityJoinFreeNumRight'", ImageView.class);
    activityJoinFreeNumRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityJoinFreeNumLayout = Utils.findRequiredViewAsType(source, R.id.activity_join_free_num_layout, "field 'activityJoinFreeNumLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_join_pay_wecaht, "field 'activityJoinPayWecaht' and method 'onViewClicked'");
    target.activityJoinPayWecaht = Utils.castView(view, R.id.activity_join_pay_wecaht, "field 'activityJoinPayWecaht'", TextView.class);
    activityJoinPayWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_join_pay_aili, "field 'activityJoinPayAili' and method 'onViewClicked'");
    target.activityJoinPayAili = Utils.castView(view, R.id.activity_join_pay_aili, "field 'activityJoinPayAili'", TextView.class);
    activityJoinPayAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityJoinMessage1 = Utils.findRequiredViewAsType(source, R.id.activity_join_message1, "field 'activityJoinMessage1'", TextView.class);
    target.activityJoinMessage2 = Utils.findRequiredViewAsType(source, R.id.activity_join_message2, "field 'activityJoinMessage2'", TextView.class);
    target.activityJoinMessage3 = Utils.findRequiredViewAsType(source, R.id.activity_join_message3, "field 'activityJoinMessage3'", TextView.class);
    target.activityJoinMsg4 = Utils.findRequiredViewAsType(source, R.id.activity_join_msg4, "field 'activityJoinMsg4'", TextView.class);
    target.activityJoinMsg5 = Utils.findRequiredViewAsType(source, R.id.activity_join_msg5, "field 'activityJoinMsg5'", TextView.class);
    target.activityJoinMsg6 = Utils.findRequiredViewAsType(source, R.id.activity_join_msg6, "field 'activityJoinMsg6'", TextView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this version so these bindings are
   * released too.
   */
  @Override
  @CallSuper
  public void unbind() {
    JoinActivityConfirmAct target = this.target;
    // A second call throws instead of returning quietly, because this.target is already null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy is what the field resets below work on.
    this.target = null;

    // Nulling the fields lets the activity drop its view references once unbound; any later access
    // from the activity sees null.
    target.activityJoinTitle = null;
    target.activityJoinDate = null;
    target.activityJoinAddress = null;
    target.activityJoinKind = null;
    target.activityJoinCount = null;
    target.activityJoinNum = null;
    target.activityJoinNumRight = null;
    target.activityJoinNumLeft = null;
    target.numLayout = null;
    target.activityJoinUnfreeLayout = null;
    target.activityJoinConfirm = null;
    target.activityJoinMoney = null;
    target.activityJoinConfirmPay = null;
    target.activityJoinPayLayout = null;
    target.mLoadingView = null;
    target.activityJoinFreeLayout = null;
    target.activityJoinPrice = null;
    target.activityJoinFreeNumLeft = null;
    target.activityJoinFreeNum = null;
    target.activityJoinFreeNumRight = null;
    target.activityJoinFreeNumLayout = null;
    target.activityJoinPayWecaht = null;
    target.activityJoinPayAili = null;
    target.activityJoinMessage1 = null;
    target.activityJoinMessage2 = null;
    target.activityJoinMessage3 = null;
    target.activityJoinMsg4 = null;
    target.activityJoinMsg5 = null;
    target.activityJoinMsg6 = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captured
    // the target, so the views no longer reach the activity; these fields are set in the
    // constructor and stay non-null until this point.
    activityJoinNumRightView.setOnClickListener(null);
    activityJoinNumRightView = null;
    activityJoinNumLeftView.setOnClickListener(null);
    activityJoinNumLeftView = null;
    activityJoinConfirmView.setOnClickListener(null);
    activityJoinConfirmView = null;
    activityJoinConfirmPayView.setOnClickListener(null);
    activityJoinConfirmPayView = null;
    activityJoinFreeNumLeftView.setOnClickListener(null);
    activityJoinFreeNumLeftView = null;
    activityJoinFreeNumRightView.setOnClickListener(null);
    activityJoinFreeNumRightView = null;
    activityJoinPayWechatView.setOnClickListener(null);
    activityJoinPayWechatView = null;
    activityJoinPayAliView.setOnClickListener(null);
    activityJoinPayAliView = null;
  }
}
