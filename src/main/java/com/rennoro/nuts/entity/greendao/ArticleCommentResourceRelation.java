/*
 * Pairs an article comment id with a resource id as plain strings, without loading either side or
 * checking that the pair is new.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * Relation row linking articleCommentId to resourceId.
 */
public class ArticleCommentResourceRelation {

    /**
     * Boxed Long, so it stays null until set through a constructor or setId.
     */
    private Long id;
    private String articleCommentId;
    private String resourceId;

    public ArticleCommentResourceRelation() {
    }

    public ArticleCommentResourceRelation(Long id) {
        this.id = id;
    }

    /**
     * Takes the key, then the comment id, then the resource id; swapping the two strings compiles
     * but links the wrong way round.
     */
    public ArticleCommentResourceRelation(Long id, String articleCommentId, String resourceId) {
        this.id = id;
        this.articleCommentId = articleCommentId;
        this.resourceId = resourceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArticleCommentId() {
        return articleCommentId;
    }

    public void setArticleCommentId(String articleCommentId) {
        this.articleCommentId = articleCommentId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

}
