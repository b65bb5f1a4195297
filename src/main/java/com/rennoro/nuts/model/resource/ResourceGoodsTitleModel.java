/*
 * Goods-title item that holds a title string and a price, both fixed at construction, and reports
 * RESOURCE_TYPE_GOODS_TITLE.
 */
package com.rennoro.nuts.model.resource;

/**
 * Description :专题的标题
 */

public class ResourceGoodsTitleModel implements IBaseResourceModel {
    private String mTitle;
    /**
     * Held as a float and returned as passed, with no rounding or formatting.
     */
    private float mPrice;

    public ResourceGoodsTitleModel(String title,float price) {
        this.mTitle=title;
        this.mPrice=price;
    }

    public String getTitle() {
        return mTitle;
    }

    public float getPrice(){
        return mPrice;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_GOODS_TITLE;
    }
}
