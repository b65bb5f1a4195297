/*
 * Shows OrderModel items as rows made from the order's goods image and title, a count line and a
 * pay line, and passes row taps to a GoodsClickListener. The layout and holder hooks serve
 * BaseRecyclerViewAdapter. onBindViewHolder fills each holder from the order at that position.
 */
package com.rennoro.nuts.ui.adapter.goods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.GoodsModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.util.ResourceUtil;

public class GoodsOrderApt extends BaseRecyclerViewAdapter<OrderModel, GoodsOrderApt.GoodsOrderHolder> {
    public GoodsOrderApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apt_goods_order;
    }

    @Override
    protected GoodsOrderHolder onCreateViewHolder(View view) {
        return new GoodsOrderHolder(view);
    }

    @Override
    protected void onBindViewHolder(GoodsOrderHolder viewHolder, final OrderModel data, final int position) {
        // Image and title come from the nested goods, so an order without goods fails here with a
        // NullPointerException.
        final GoodsModel goods = data.getGoods();
        ImageLoading.getInstance().loadMediumImage(getAdapterContext(), viewHolder.mItemGoodsOrderImg,
                goods.getTopImageUrl());
        viewHolder.mItemGoodsOrderTitle.setText(goods.getTitle());
        // The order title and quantity are joined with "x". For example, title "Large" with
        // quantity 3 gives "Largex3".
        viewHolder.mItemGoodsOrderCount.setText(data.getTitle() + "x" + data.getQuantity());
        // Only a pay of exactly 0.0f shows the fixed label. Any other value, such as 12.5, is
        // formatted into R.string.payed.
        viewHolder.mItemGoodsOrderPay.setText(data.getPay() == 0.0f ? "免费" : ResourceUtil.
                getString(R.string.payed, data.getPay()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position and order are kept from bind time. The set listener must implement
                // GoodsClickListener, or the cast throws.
                if (getListener() != null) {
                    ((GoodsClickListener) getListener()).onItemClick(view, position, data);
                }
            }
        });
    }

    static class GoodsOrderHolder extends BaseHolder {
        @BindView(R.id.item_goods_order_img)
        ImageView mItemGoodsOrderImg;
        @BindView(R.id.item_goods_order_title)
        TextView mItemGoodsOrderTitle;
        @BindView(R.id.item_goods_order_count)
        TextView mItemGoodsOrderCount;
        @BindView(R.id.item_goods_order_pay)
        TextView mItemGoodsOrderPay;

        public GoodsOrderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Fixes the item type to OrderModel, so onItemClick is given the tapped order.
     */
    public interface GoodsClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<OrderModel> {
    }
}
