/*
 * Looks up the four goods-card views by id in the item layout and assigns them to the holder's
 * fields, then sets all four to null on unbind. findRequiredViewAsType fails with an error naming
 * the field when an id is absent or the view has the wrong type. The layout must therefore contain
 * each id with a matching widget class.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceDetailGoodsHolder_ViewBinding implements Unbinder {
  private ResourceDetailGoodsHolder target;

  @UiThread
  public ResourceDetailGoodsHolder_ViewBinding(ResourceDetailGoodsHolder target, View source) {
    this.target = target;

    target.mCommonDetailGoodsImage = Utils.findRequiredViewAsType(source, R.id.common_detail_goods_image, "field 'mCommonDetailGoodsImage'", ImageView.class);
    target.mCommonDetailGoodsTitle = Utils.findRequiredViewAsType(source, R.id.common_detail_goods_title, "field 'mCommonDetailGoodsTitle'", TextView.class);
    target.mCommonDetailGoodsPrice = Utils.findRequiredViewAsType(source, R.id.common_detail_goods_price, "field 'mCommonDetailGoodsPrice'", TextView.class);
    target.mCommonDetailGoodsBuyNow = Utils.findRequiredViewAsType(source, R.id.common_detail_goods_buy_now, "field 'mCommonDetailGoodsBuyNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceDetailGoodsHolder target = this.target;
    // Unbinding twice throws, since the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonDetailGoodsImage = null;
    target.mCommonDetailGoodsTitle = null;
    target.mCommonDetailGoodsPrice = null;
    target.mCommonDetailGoodsBuyNow = null;
  }
}
