/*
 * Pairs an article id with an articleLiteId as plain strings; nothing here looks up either id or
 * rejects a repeated pair.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * Relation row linking articleId to articleLiteId.
 */
public class ArticleArticleLiteRelation {

    private Long id;
    private String articleId;
    private String articleLiteId;

    public ArticleArticleLiteRelation() {
    }

    public ArticleArticleLiteRelation(Long id) {
        this.id = id;
    }

    /**
     * Sets all three fields at once; passing a null id leaves the key unset, just as the
     * no-argument constructor does.
     */
    public ArticleArticleLiteRelation(Long id, String articleId, String articleLiteId) {
        this.id = id;
        this.articleId = articleId;
        this.articleLiteId = articleLiteId;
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

    public String getArticleLiteId() {
        return articleLiteId;
    }

    public void setArticleLiteId(String articleLiteId) {
        this.articleLiteId = articleLiteId;
    }

}
