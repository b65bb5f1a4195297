/*
 * Holds one pairing of an article id with an activity id as plain fields with getters and setters;
 * nothing here loads either side, checks that either id exists, or rejects a repeated pair.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * Relation row linking articleId to activityId.
 */
public class ArticleActivityRelation {

    /**
     * Boxed Long, so the no-argument constructor leaves it null rather than 0.
     */
    private Long id;
    private String articleId;
    private String activityId;

    public ArticleActivityRelation() {
    }

    public ArticleActivityRelation(Long id) {
        this.id = id;
    }

    public ArticleActivityRelation(Long id, String articleId, String activityId) {
        this.id = id;
        this.articleId = articleId;
        this.activityId = activityId;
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

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

}
