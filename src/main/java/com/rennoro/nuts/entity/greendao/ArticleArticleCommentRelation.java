/*
 * Pairs an article id with an article comment id, with the same two foreign keys as
 * ArticleAllArticleCommentRelation but a numeric key; the fields are set only through constructors
 * and setters, with no checks.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * Relation row linking articleId to articleCommentId.
 */
public class ArticleArticleCommentRelation {

    /**
     * Boxed Long, so a row made by the no-argument constructor has a null id, not 0.
     */
    private Long id;
    private String articleId;
    private String articleCommentId;

    public ArticleArticleCommentRelation() {
    }

    public ArticleArticleCommentRelation(Long id) {
        this.id = id;
    }

    public ArticleArticleCommentRelation(Long id, String articleId, String articleCommentId) {
        this.id = id;
        this.articleId = articleId;
        this.articleCommentId = articleCommentId;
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

    public String getArticleCommentId() {
        return articleCommentId;
    }

    public void setArticleCommentId(String articleCommentId) {
        this.articleCommentId = articleCommentId;
    }

}
