/*
 * Binds a goods item: title, formatted price, and a top image whose height is set from the image's
 * own width and height before loading. A tap on the image goes to the adapter's item listener,
 * while the buy-now button opens the purchase screen with the goods object.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceResGoodsModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.goods.BuyGoodsAct;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.ui.util.ViewUtil;

public class ResourceResGoodsHolder extends BaseMultipleTypeHolder<ResourceResGoodsModel> {

    @BindView(R.id.common_res_goods_image)
    ImageView mCommonResGoodsImage;

    @BindView(R.id.common_res_goods_title)
    TextView mCommonResGoodsTitle;

    @BindView(R.id.common_res_goods_price)
    TextView mCommonResGoodsPrice;

    @BindView(R.id.common_res_goods_buy_now)
    TextView mCommonResGoodsBuyNow;

    public ResourceResGoodsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View view, final ResourceResGoodsModel data, final int position) {
        mCommonResGoodsTitle.setText(data.getGoods().getTitle());

        mCommonResGoodsPrice.setText(ResourceUtil.getString(R.string.goods_price_3, data.getGoods().getPrice()));

        // The same 32 dp that the image holder passes for its two 16 dp side margins is passed to
        // resetHeight here.
        int dynamicMargin = DisplayUtil.dp2px(32);
        // The height is set before the load starts, so the view already has its final size while
        // the image arrives.
        ViewUtil.resetHeight(mCommonResGoodsImage, data.getGoods().getTopImage().getWidth(), data.getGoods().getTopImage().getHeight(), dynamicMargin);
        ImageLoading.getInstance().loadLargeImage(context, mCommonResGoodsImage, data.getGoods().getTopImageUrl());

        mCommonResGoodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; with none set, taps on the image do nothing.
                if (getListener() != null) {
                    getListener().onItemClick(view, position, data);
                }
            }
        });

        mCommonResGoodsBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goods travels as an intent extra, so its type must be one putExtra accepts, such
                // as Serializable or Parcelable.
                Intent intent = new Intent(context, BuyGoodsAct.class);
                intent.putExtra("goods", data.getGoods());
                context.startActivity(intent);
            }
        });
    }
}
