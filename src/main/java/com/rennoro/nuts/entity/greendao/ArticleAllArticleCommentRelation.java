/*
 * Pairs an article id with an article comment id as plain fields; nothing here checks that either
 * id exists or that the pair is unique.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * Relation row linking articleId to articleCommentId.
 */
public class ArticleAllArticleCommentRelation {

    /**
     * Unlike the other relation rows in this package, the key is a String, so both constructors
     * that set it take a string, and the no-argument one leaves it null.
     */
    private String id;
    private String articleId;
    private String articleCommentId;

    public ArticleAllArticleCommentRelation() {
    }

    public ArticleAllArticleCommentRelation(String id) {
        this.id = id;
    }

    public ArticleAllArticleCommentRelation(String id, String articleId, String articleCommentId) {
        this.id = id;
        this.articleId = articleId;
        this.articleCommentId = articleCommentId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
