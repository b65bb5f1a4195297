/*
 * Binds a goods title card in a multi-type list, writing the model's title and formatted price
 * into two text views that the binder looks up.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceGoodsTitleModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.util.ResourceUtil;

/** 商品标题卡片 */
public class ResourceGoodsTitleHolder extends BaseMultipleTypeHolder<ResourceGoodsTitleModel> {

    @BindView(R.id.common_goods_title) TextView mCommonGoodsTitle;
    @BindView(R.id.common_goods_price) TextView mCommonGoodsPrice;

    public ResourceGoodsTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View parent, ResourceGoodsTitleModel data, int position) {
        mCommonGoodsTitle.setText(data.getTitle());
        // The price is not shown raw; it is passed as the format argument of the goods_price_2
        // string resource.
        mCommonGoodsPrice.setText(ResourceUtil.getString(R.string.goods_price_2, data.getPrice()));
    }
}
