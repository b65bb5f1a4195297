package com.rennoro.nuts.model;

import java.util.List;

/**
 * One page of the activities related to an activity (getAboutActivityById).
 */
public class AboutActivityModel {

    private int total;
    private int size;
    private List<ActivityModel> data;

    public int getTotal() {
        return total;
    }

    public int getSize() {
        return size;
    }

    public List<ActivityModel> getData() {
        return data;
    }
}
