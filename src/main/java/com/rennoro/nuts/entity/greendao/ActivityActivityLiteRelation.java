/*
 * Each instance links an activity to one lite activity by their ids; an activity with several
 * linked entries needs one row per entry.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * Relation row linking activityId to activityLiteId.
 */
public class ActivityActivityLiteRelation {

    /**
     * A Long rather than long, so it is null after the no-argument constructor; the id-only
     * constructor leaves both String ids null.
     */
    private Long id;
    private String activityId;
    private String activityLiteId;

    public ActivityActivityLiteRelation() {
    }

    public ActivityActivityLiteRelation(Long id) {
        this.id = id;
    }

    public ActivityActivityLiteRelation(Long id, String activityId, String activityLiteId) {
        this.id = id;
        this.activityId = activityId;
        this.activityLiteId = activityLiteId;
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

    public String getActivityLiteId() {
        return activityLiteId;
    }

    public void setActivityLiteId(String activityLiteId) {
        this.activityLiteId = activityLiteId;
    }

}
