/*
 * Pairs an article id with a resource id as plain strings; nothing here loads the article or the
 * resource, or checks that either exists.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * Relation row linking articleId to resourceId.
 */
public class ArticleResourceRelation {

    private Long id;
    private String articleId;
    private String resourceId;

    public ArticleResourceRelation() {
    }

    public ArticleResourceRelation(Long id) {
        this.id = id;
    }

    /**
     * Both ids are Strings, so swapping articleId and resourceId in this call compiles but links
     * the wrong way round.
     */
    public ArticleResourceRelation(Long id, String articleId, String resourceId) {
        this.id = id;
        this.articleId = articleId;
        this.resourceId = resourceId;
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

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

}
