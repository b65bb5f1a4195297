/*
 * Lists goods items vertically or horizontally as set by its layout, with one GoodsSummaryView per
 * item. setData copies the given list, rebuilds the child tiles and gives each tile a click that
 * opens that goods item by id with a slide animation.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Goods;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.util.ActivityAnimator;

import java.util.ArrayList;
import java.util.List;

public class GoodsSummarysView extends LinearLayout {

    private LinearLayout mDataContainer;


    /**
     * A private copy of the last list passed in, so later changes to the caller's list do not
     * affect what is shown.
     */
    private List<Goods> mGoodsList = new ArrayList<>();

    public GoodsSummarysView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public GoodsSummarysView(Context context) {
        this(context, null);
    }

    public GoodsSummarysView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_summarys, this, true);
        mDataContainer = (LinearLayout)view.findViewById(R.id.dataContainer);
    }

    /**
     * A null list is handled like an empty one: the copy is cleared and every tile is removed,
     * leaving the container empty.
     */
    public void setData(List<Goods> goodsList){
        mGoodsList.clear();
        if(goodsList != null){
            mGoodsList.addAll(goodsList);
        }
        mDataContainer.removeAllViews();
        for(Goods goods : mGoodsList){
            GoodsSummaryView goodsSummaryView = new GoodsSummaryView(getContext());
            goodsSummaryView.setData(goods);
            // Captured per tile, so each click opens the goods item that tile was built from.
            final String goodsId = goods.getId();
            goodsSummaryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.showGoods(getContext(), goodsId);
                    ActivityAnimator.startSlideAnimation(getContext());
                }
            });
            mDataContainer.addView(goodsSummaryView);

        }

    }
}
