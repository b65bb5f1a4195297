/*
 * Each instance ties one activity comment to one resource by id, so a comment with several
 * resources is spread over several rows.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * Relation row linking activityCommentId to resourceId.
 */
public class ActivityCommentResourceRelation {

    /**
     * May be null: the no-argument constructor sets nothing, and the one-argument constructor sets
     * only this id, leaving activityCommentId and resourceId null until their setters run.
     */
    private Long id;
    private String activityCommentId;
    private String resourceId;

    public ActivityCommentResourceRelation() {
    }

    public ActivityCommentResourceRelation(Long id) {
        this.id = id;
    }

    public ActivityCommentResourceRelation(Long id, String activityCommentId, String resourceId) {
        this.id = id;
        this.activityCommentId = activityCommentId;
        this.resourceId = resourceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActivityCommentId() {
        return activityCommentId;
    }

    public void setActivityCommentId(String activityCommentId) {
        this.activityCommentId = activityCommentId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

}
