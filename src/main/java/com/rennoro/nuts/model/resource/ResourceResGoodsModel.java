/*
 * Resource-list goods item that wraps one GoodsModel and reports RESOURCE_TYPE_RES_GOODS.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.GoodsModel;

/**
 * 类描述:专题商品
 */
public class ResourceResGoodsModel extends BaseResModel {
    private GoodsModel goods;

    public ResourceResGoodsModel(GoodsModel goods) {
        this.goods = goods;
    }

    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel last) {
        // The gap above this item is 24 whatever the previous item is. Items that follow goods
        // check for this class to widen their own gap.
        return new ResourceSpaceModel(24);
    }

    public GoodsModel getGoods() {
        // When goods is null, each call returns a new blank GoodsModel.
        return goods == null ? new GoodsModel() : goods;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RES_GOODS;
    }
}
