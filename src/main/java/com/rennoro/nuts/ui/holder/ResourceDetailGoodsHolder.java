/*
 * Fills a goods card in a resource detail list with a medium-size image, the title, and the price
 * formatted through the goods_price string resource. There are two click paths that open
 * GoodsDetailAct with the goods id under "goods_id". Tapping the whole row always does this. The
 * buy-now button first checks login and sends logged-out users to LoginAct instead. Listeners are
 * reattached on each bind and capture the current data, so a recycled row acts on the goods it now
 * shows.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.model.resource.ResourceResGoodsModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.goods.GoodsDetailAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.util.ResourceUtil;

public class ResourceDetailGoodsHolder extends BaseMultipleTypeHolder<ResourceResGoodsModel> {
    @BindView(R.id.common_detail_goods_image)
    ImageView mCommonDetailGoodsImage;
    @BindView(R.id.common_detail_goods_title)
    TextView mCommonDetailGoodsTitle;
    @BindView(R.id.common_detail_goods_price)
    TextView mCommonDetailGoodsPrice;
    @BindView(R.id.common_detail_goods_buy_now)
    TextView mCommonDetailGoodsBuyNow;

    public ResourceDetailGoodsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View view, final ResourceResGoodsModel data, int position) {
        ImageLoading.getInstance().loadMediumImage(context, mCommonDetailGoodsImage,
                data.getGoods().getTopImageUrl());
        mCommonDetailGoodsTitle.setText(data.getGoods().getTitle());
        // The price is passed as a format argument to R.string.goods_price, so that resource's
        // placeholder decides how it is shown.
        mCommonDetailGoodsPrice.setText(
                ResourceUtil.getString(R.string.goods_price, data.getGoods().getPrice()));

        // buy now: log in first, otherwise open goods detail
        mCommonDetailGoodsBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the login state decides the branch; the login intent carries no goods id.
                if (!UserModel.isLogin()) {
                    Intent intent = new Intent(context, LoginAct.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, GoodsDetailAct.class);
                    intent.putExtra("goods_id", data.getGoods().getId());
                    context.startActivity(intent);
                }
            }
        });
        // Unlike the buy-now button, the row tap skips the login check.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailAct.class);
                intent.putExtra("goods_id", data.getGoods().getId());
                context.startActivity(intent);
            }
        });
    }
}
