package com.rennoro.nuts.model;

import java.io.Serializable;

/**
 * One ticket type ("kind") of an activity session: its price, the most one user may buy
 * (limitAttendees) and how many of the session's places one ticket takes (numattendees, e.g. 2
 * for a ticket for two).
 */
public class ActivityTicket implements Serializable {

    private String id;
    private String title;
    private float price;
    private int limitAttendees; //限购张数
    private int numattendees; //每张票占的名额
    private int attended;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public float getPrice() {
        return price;
    }

    public int getLimitAttendees() {
        return limitAttendees;
    }

    public int getNumattendees() {
        return numattendees;
    }

    /**
     * Only the value 1 counts as attended, as in ActivityItem.
     */
    public boolean isAttended() {
        return attended == 1;
    }
}
