/*
 * Connects BuyGoodsAct's annotated fields and its confirm-button handler to views in a given
 * source view. The one-argument constructor uses the activity window's decor view as the source.
 * Each field is looked up by id as a required view, and the confirm button gets a debouncing
 * listener that calls target.onClick(). unbind reverses all of this and may run only once.
 */
package com.rennoro.nuts.ui.act.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class BuyGoodsAct_ViewBinding implements Unbinder {
  private BuyGoodsAct target;

  /**
   * Kept so unbind can detach the listener it set.
   */
  private View buyConfirmBtn;

  @UiThread
  public BuyGoodsAct_ViewBinding(BuyGoodsAct target) {
    // Looks up the views under the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyGoodsAct_ViewBinding(final BuyGoodsAct target, View source) {
    this.target = target;

    // A required lookup fails when the id is missing from source or the view has the wrong type,
    // so layout and fields must stay in step.
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsSpec = Utils.findRequiredViewAsType(source, R.id.goods_spec, "field 'mGoodsSpec'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsPriceLayout = Utils.findRequiredView(source, R.id.goods_price_layout, "field 'mGoodsPriceLayout'");
    target.mItemGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_total_price, "field 'mItemGoodsTotalPrice'", TextView.class);
    target.mGoodsSpecList = Utils.findRequiredViewAsType(source, R.id.goods_spec_list, "field 'mGoodsSpecList'", GridLayout.class);
    target.mGoodsSubBtn = Utils.findRequiredViewAsType(source, R.id.goods_sub_btn, "field 'mGoodsSubBtn'", ImageView.class);
    target.mBuyGoodsNum = Utils.findRequiredViewAsType(source, R.id.buy_goods_num, "field 'mBuyGoodsNum'", TextView.class);
    target.mGoodsPlusBtn = Utils.findRequiredViewAsType(source, R.id.goods_plus_btn, "field 'mGoodsPlusBtn'", ImageView.class);
    target.mGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.goods_total_price, "field 'mGoodsTotalPrice'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.buy_confirm_btn, "method 'onClick'");
    buyConfirmBtn = view;
    // The debouncing listener drops a quick repeat tap, so one press on confirm starts the next
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyGoodsAct target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsSpec = null;
    target.mGoodsPrice = null;
    target.mGoodsPriceLayout = null;
    target.mItemGoodsTotalPrice = null;
    target.mGoodsSpecList = null;
    target.mGoodsSubBtn = null;
    target.mBuyGoodsNum = null;
    target.mGoodsPlusBtn = null;
    target.mGoodsTotalPrice = null;

    // Detaching the listener drops its reference to the old target as well.
    buyConfirmBtn.setOnClickListener(null);
    buyConfirmBtn = null;
  }
}
