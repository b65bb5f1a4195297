/*
 * Each instance joins one activity to one resource through their ids; the class holds no objects,
 * only keys.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * Relation row linking activityId to resourceId.
 */
public class ActivityResourceRelation {

    /**
     * Boxed Long that stays null unless passed in or set.
     */
    private Long id;
    private String activityId;
    private String resourceId;

    public ActivityResourceRelation() {
    }

    public ActivityResourceRelation(Long id) {
        this.id = id;
    }

    /**
     * Fills every field at once; ids are stored as given, with no check that either is non-null.
     */
    public ActivityResourceRelation(Long id, String activityId, String resourceId) {
        this.id = id;
        this.activityId = activityId;
        this.resourceId = resourceId;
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

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

}
