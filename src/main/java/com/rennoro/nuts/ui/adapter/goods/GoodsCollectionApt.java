/*
 * Shows GoodsModel items as rows with a top image, a title and the name of the first spec, and
 * passes row taps to a GoodsClickListener. The layout and holder hooks serve
 * BaseRecyclerViewAdapter. onBindViewHolder fills each recycled holder from its item and position.
 */
package com.rennoro.nuts.ui.adapter.goods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.GoodsModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;

public class GoodsCollectionApt extends BaseRecyclerViewAdapter<GoodsModel, GoodsCollectionApt.GoodsHolder> {
    public GoodsCollectionApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apt_goods_collection;
    }

    @Override
    protected GoodsHolder onCreateViewHolder(View view) {
        return new GoodsHolder(view);
    }

    @Override
    protected void onBindViewHolder(GoodsHolder viewHolder, final GoodsModel data, final int position) {
        ImageLoading.getInstance().loadMediumImage(getAdapterContext(), viewHolder.mItemGoodsImg,
                data.getTopImageUrl());
        viewHolder.mItemGoodsTitle.setText(data.getTitle());
        GoodsModel.GoodsItem item;
        // On an empty spec list, get(0) would throw, so a new GoodsItem is created and its name is
        // shown instead. For specs [a, b], the name of a is shown.
        if (data.getAllSpec().size() <= 0) {
            item = new GoodsModel.GoodsItem();
        } else {
            item = data.getAllSpec().get(0);
        }
        viewHolder.mItemGoodsUnit.setText(item.getName());
        // The listener keeps this bind's position and item. The tap is ignored when no listener is
        // set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener set on this adapter must implement GoodsClickListener, or the cast
                // on the next line throws ClassCastException.
                if (getListener() != null) {
                    ((GoodsClickListener) getListener()).onItemClick(view, position, data);
                }
            }
        });
    }

    static class GoodsHolder extends BaseHolder {
        @BindView(R.id.item_goods_img)
        ImageView mItemGoodsImg;
        @BindView(R.id.item_goods_title)
        TextView mItemGoodsTitle;
        @BindView(R.id.item_goods_unit)
        TextView mItemGoodsUnit;

        public GoodsHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Fixes the item type to GoodsModel, so onItemClick is given the tapped goods.
     */
    public interface GoodsClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<GoodsModel> {
    }
}
