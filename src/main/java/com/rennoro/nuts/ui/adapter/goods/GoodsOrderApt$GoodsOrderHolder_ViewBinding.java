/*
 * Puts the image, title, count and pay views of an order row into a
 * GoodsOrderApt.GoodsOrderHolder, and clears them on unbind. Unbind can run only once, since the
 * first call sets target to null and a later call throws IllegalStateException.
 */
package com.rennoro.nuts.ui.adapter.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class GoodsOrderApt$GoodsOrderHolder_ViewBinding implements Unbinder {
  private GoodsOrderApt.GoodsOrderHolder target;

  @UiThread
  public GoodsOrderApt$GoodsOrderHolder_ViewBinding(GoodsOrderApt.GoodsOrderHolder target,
      View source) {
    this.target = target;

    // Every lookup searches source by id and casts to the stated widget class. A missing view
    // fails with the quoted field name.
    target.mItemGoodsOrderImg = Utils.findRequiredViewAsType(source, R.id.item_goods_order_img, "field 'mItemGoodsOrderImg'", ImageView.class);
    target.mItemGoodsOrderTitle = Utils.findRequiredViewAsType(source, R.id.item_goods_order_title, "field 'mItemGoodsOrderTitle'", TextView.class);
    target.mItemGoodsOrderCount = Utils.findRequiredViewAsType(source, R.id.item_goods_order_count, "field 'mItemGoodsOrderCount'", TextView.class);
    target.mItemGoodsOrderPay = Utils.findRequiredViewAsType(source, R.id.item_goods_order_pay, "field 'mItemGoodsOrderPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderApt.GoodsOrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the four fields means the holder no longer holds the row's views.
    target.mItemGoodsOrderImg = null;
    target.mItemGoodsOrderTitle = null;
    target.mItemGoodsOrderCount = null;
    target.mItemGoodsOrderPay = null;
  }
}
