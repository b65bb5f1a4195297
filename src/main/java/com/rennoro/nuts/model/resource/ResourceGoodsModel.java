/*
 * Goods item that wraps one GoodsModel and reports RESOURCE_TYPE_GOODS.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.GoodsModel;

/**
 * 类描述:专题商品
 */
public class ResourceGoodsModel implements IBaseResourceModel {
    private GoodsModel goods;

    public ResourceGoodsModel(GoodsModel goods) {
        this.goods = goods;
    }

    public GoodsModel getGoods() {
        // When goods is null, each call returns a new blank GoodsModel.
        return goods == null ? new GoodsModel() : goods;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_GOODS;
    }
}
