/*
 * Binds the four goods row views of ResourceResGoodsHolder by id and nulls them in unbind.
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

public class ResourceResGoodsHolder_ViewBinding implements Unbinder {
  private ResourceResGoodsHolder target;

  @UiThread
  public ResourceResGoodsHolder_ViewBinding(ResourceResGoodsHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing in source or the view type differs, naming
    // the field in the error.
    target.mCommonResGoodsImage = Utils.findRequiredViewAsType(source, R.id.common_res_goods_image, "field 'mCommonResGoodsImage'", ImageView.class);
    target.mCommonResGoodsTitle = Utils.findRequiredViewAsType(source, R.id.common_res_goods_title, "field 'mCommonResGoodsTitle'", TextView.class);
    target.mCommonResGoodsPrice = Utils.findRequiredViewAsType(source, R.id.common_res_goods_price, "field 'mCommonResGoodsPrice'", TextView.class);
    target.mCommonResGoodsBuyNow = Utils.findRequiredViewAsType(source, R.id.common_res_goods_buy_now, "field 'mCommonResGoodsBuyNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceResGoodsHolder target = this.target;
    // Bindings can be cleared only once; target is nulled first so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so binding data again needs a new binding.
    target.mCommonResGoodsImage = null;
    target.mCommonResGoodsTitle = null;
    target.mCommonResGoodsPrice = null;
    target.mCommonResGoodsBuyNow = null;
  }
}
