/*
 * ActivityDistance holds a list of activities and a lastDistance value; neither field has a setter
 * here, so getActivities may return null.
 */
package com.rennoro.nuts.model;

import java.util.List;

public class ActivityDistance {

    private List<ActivityModel> activities;
    private int lastDistance;

    public int getLastDistance() {
        return lastDistance;
    }

    public List<ActivityModel> getActivities() {
        return activities;
    }
}
