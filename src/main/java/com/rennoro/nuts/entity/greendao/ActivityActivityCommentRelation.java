/*
 * Each instance is one link between an activity and one of its comments, stored by ids only, so an
 * activity with several comments takes several rows.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * Relation row linking activityId to activityCommentId.
 */
public class ActivityActivityCommentRelation {

    /**
     * Boxed, so it can be null; the no-argument constructor leaves it, and both String ids, null.
     */
    private Long id;
    private String activityId;
    private String activityCommentId;

    public ActivityActivityCommentRelation() {
    }

    public ActivityActivityCommentRelation(Long id) {
        this.id = id;
    }

    public ActivityActivityCommentRelation(Long id, String activityId, String activityCommentId) {
        this.id = id;
        this.activityId = activityId;
        this.activityCommentId = activityCommentId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityCommentId() {
        return activityCommentId;
    }

    public void setActivityCommentId(String activityCommentId) {
        this.activityCommentId = activityCommentId;
    }

}
