/*
 * Pairs an article id with a goods id as plain strings, with no lookup of either side and no check
 * against a repeated pair.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * Relation row linking articleId to goodsId.
 */
public class ArticleGoodsRelation {

    /**
     * Boxed Long, so the no-argument constructor leaves it null rather than 0.
     */
    private Long id;
    private String articleId;
    private String goodsId;

    public ArticleGoodsRelation() {
    }

    public ArticleGoodsRelation(Long id) {
        this.id = id;
    }

    public ArticleGoodsRelation(Long id, String articleId, String goodsId) {
        this.id = id;
        this.articleId = articleId;
        this.goodsId = goodsId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

}
