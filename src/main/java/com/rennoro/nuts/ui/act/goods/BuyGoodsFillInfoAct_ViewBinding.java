/*
 * Binds views from the activity's layout to the activity's fields and sends clicks from five views
 * to its onClick, then undoes both in unbind. The constructor finds each view by id under the
 * source view. A missing view, or one of the wrong type, stops binding with an exception rather
 * than leaving a null field. The five click views are kept in private fields so unbind can remove
 * their listeners after nulling the activity's fields. unbind may be called only once per binding.
 */
package com.rennoro.nuts.ui.act.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class BuyGoodsFillInfoAct_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind clears it, and that is the only record that the
   * bindings are gone.
   */
  private BuyGoodsFillInfoAct target;

  /**
   * These hold the views that got click listeners, so unbind can detach them later. The confirm
   * button has no activity field, so buyConfirmBtnView is the only reference to it.
   */
  private View alipayClickView;
  private View wechatPayClickView;
  private View addrLayoutClickView;
  private View selectAddrLayoutClickView;
  private View buyConfirmBtnView;

  @UiThread
  public BuyGoodsFillInfoAct_ViewBinding(BuyGoodsFillInfoAct target) {
    // Searches the whole window's decor view, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyGoodsFillInfoAct_ViewBinding(final BuyGoodsFillInfoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // quoted text only names the field in that error message.
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsSpec = Utils.findRequiredViewAsType(source, R.id.goods_spec, "field 'mGoodsSpec'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.goods_total_price, "field 'mGoodsTotalPrice'", TextView.class);
    target.mItemAddrUserName = Utils.findRequiredViewAsType(source, R.id.item_addr_user_name, "field 'mItemAddrUserName'", TextView.class);
    target.mItemAddrPhone = Utils.findRequiredViewAsType(source, R.id.item_addr_phone, "field 'mItemAddrPhone'", TextView.class);
    target.mItemAddrDetail = Utils.findRequiredViewAsType(source, R.id.item_addr_detail, "field 'mItemAddrDetail'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.join_activity_fill_alipay, "field 'mJoinActivityFillAlipay' and method 'onClick'");
    target.mJoinActivityFillAlipay = Utils.castView(view, R.id.join_activity_fill_alipay, "field 'mJoinActivityFillAlipay'", FrameLayout.class);
    alipayClickView = view;
    // The debouncing listener drops a rapid repeat click, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_activity_fill_wechat_pay, "field 'mJoinActivityFillWechatPay' and method 'onClick'");
    target.mJoinActivityFillWechatPay = Utils.castView(view, R.id.join_activity_fill_wechat_pay, "field 'mJoinActivityFillWechatPay'", FrameLayout.class);
    wechatPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addr_layout, "field 'mAddrLayout' and method 'onClick'");
    target.mAddrLayout = Utils.castView(view, R.id.addr_layout, "field 'mAddrLayout'", RelativeLayout.class);
    addrLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSelectAddrText = Utils.findRequiredViewAsType(source, R.id.select_addr_text, "field 'mSelectAddrText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_addr_layout, "field 'mSelectAddrLayout' and method 'onClick'");
    target.mSelectAddrLayout = Utils.castView(view, R.id.select_addr_layout, "field 'mSelectAddrLayout'", RelativeLayout.class);
    selectAddrLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pay_style_txt = Utils.findRequiredViewAsType(source, R.id.pay_style_txt, "field 'pay_style_txt'", TextView.class);
    target.pay_style_list = Utils.findRequiredViewAsType(source, R.id.pay_style_list, "field 'pay_style_list'", LinearLayout.class);
    // Looked up only to attach the click handler. Nothing on the activity stores this button.
    view = Utils.findRequiredView(source, R.id.buy_confirm_btn, "method 'onClick'");
    buyConfirmBtnView = view;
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
    BuyGoodsFillInfoAct target = this.target;
    // A second call finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsSpec = null;
    target.mGoodsPrice = null;
    target.mGoodsTotalPrice = null;
    target.mItemAddrUserName = null;
    target.mItemAddrPhone = null;
    target.mItemAddrDetail = null;
    target.mJoinActivityFillAlipay = null;
    target.mJoinActivityFillWechatPay = null;
    target.mAddrLayout = null;
    target.mSelectAddrText = null;
    target.mSelectAddrLayout = null;
    target.pay_style_txt = null;
    target.pay_style_list = null;

    // Each anonymous listener captures the activity, so clearing the listeners keeps these views
    // from holding it after unbind.
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    wechatPayClickView.setOnClickListener(null);
    wechatPayClickView = null;
    addrLayoutClickView.setOnClickListener(null);
    addrLayoutClickView = null;
    selectAddrLayoutClickView.setOnClickListener(null);
    selectAddrLayoutClickView = null;
    buyConfirmBtnView.setOnClickListener(null);
    buyConfirmBtnView = null;
  }
}
