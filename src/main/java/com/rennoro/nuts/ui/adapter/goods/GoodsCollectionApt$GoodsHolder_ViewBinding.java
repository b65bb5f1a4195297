/*
 * Puts the image, title and unit views of a goods collection row into a
 * GoodsCollectionApt.GoodsHolder, and releases them on unbind. A second unbind throws, because the
 * first call sets target to null.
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

public class GoodsCollectionApt$GoodsHolder_ViewBinding implements Unbinder {
  private GoodsCollectionApt.GoodsHolder target;

  @UiThread
  public GoodsCollectionApt$GoodsHolder_ViewBinding(GoodsCollectionApt.GoodsHolder target,
      View source) {
    this.target = target;

    // Each view is found by id under source and cast to ImageView or TextView. A missing or
    // mismatched view fails, and the quoted field name appears in the message.
    target.mItemGoodsImg = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'mItemGoodsImg'", ImageView.class);
    target.mItemGoodsTitle = Utils.findRequiredViewAsType(source, R.id.item_goods_title, "field 'mItemGoodsTitle'", TextView.class);
    target.mItemGoodsUnit = Utils.findRequiredViewAsType(source, R.id.item_goods_unit, "field 'mItemGoodsUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCollectionApt.GoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all three fields stops the holder from keeping the row's views.
    target.mItemGoodsImg = null;
    target.mItemGoodsTitle = null;
    target.mItemGoodsUnit = null;
  }
}
