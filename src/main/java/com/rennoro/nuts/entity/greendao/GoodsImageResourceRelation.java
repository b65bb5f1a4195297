/*
 * Pairs a goods id with a resource id; Goods.getImages joins this table on resourceId, keeps rows
 * whose goodsId matches, and sorts by this row's id ascending.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * Relation row linking goodsId to resourceId.
 */
public class GoodsImageResourceRelation {

    /**
     * Because that query orders by it, a lower id puts its resource earlier in the goods' image
     * list.
     */
    private Long id;
    private String goodsId;
    private String resourceId;

    public GoodsImageResourceRelation() {
    }

    public GoodsImageResourceRelation(Long id) {
        this.id = id;
    }

    public GoodsImageResourceRelation(Long id, String goodsId, String resourceId) {
        this.id = id;
        this.goodsId = goodsId;
        this.resourceId = resourceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

}
