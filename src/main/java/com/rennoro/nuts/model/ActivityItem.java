/*
 * ActivityItem is one dated session of an activity: its date and start/end times, purchase count,
 * attendance flag, price, capacity, ticket types and the ticket currently chosen. getTime formats
 * the start and end times into one range string. The ticket getters return fresh empty objects
 * instead of null, so callers need no null checks.
 */
package com.rennoro.nuts.model;

import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.util.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityItem implements Serializable {

    /**
     * Stays null until setSelectActivityTicket is called. Until then the getter builds a new
     * ActivityTicket on every call, and changes made to that object are not kept.
     */
    private ActivityTicket selectActivityTicket;
    private long dt; //活动日期
    /**
     * st and et are the values passed to TimeUtil.isSameDay and DateUtils.getDateStr in getTime,
     * so they must use the units those helpers expect.
     */
    private long st;
    private long et;

    private int buyNum;

    /**
     * Stored as an int. isAttended treats only 1 as attended, so 0, 2 or any negative value all
     * read as false.
     */
    private int attended;

    private String title;
    private float price;

    private String id;
    private String activityId;
    private int maxAttendees;
    private int numAttendees;

    private List<ActivityTicket> activityTickets;


    public long getDt() {
        return dt;
    }

    public void setDt(long dt) {
        this.dt = dt;
    }

    public long getSt() {
        return st;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public long getEt() {
        return et;
    }

    public void setEt(long et) {
        this.et = et;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getAttended() {
        return attended;
    }

    public void setAttended(int attended) {
        this.attended = attended;
    }

    public boolean isAttended() {
        return attended == 1;
    }

    public String getTitle() {
        return title;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Builds "start~end". The start shows month, day, weekday and time; the end shows hour and
     * minute only when it falls on the same day, else month, day, weekday and time.
     */
    public String getTime() {
        // The same-day check compares only st and et; dt plays no part in the range text.
        boolean isSame = TimeUtil.isSameDay(st, et);
        return new StringBuilder().append(DateUtils.getDateStr(st, DateUtils.FORMATOR_MDW_HM))
                .append("~")
                .append(isSame ? DateUtils.getDateStr(et, DateUtils.FORMATOR_TIME_HM)
                        : DateUtils.getDateStr(et, DateUtils.FORMATOR_MDW_HM)
                ).toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getMaxAttendees() {
        return maxAttendees;
    }

    public void setMaxAttendees(int maxAttendees) {
        this.maxAttendees = maxAttendees;
    }

    public int getNumAttendees() {
        return numAttendees;
    }

    public void setNumAttendees(int numAttendees) {
        this.numAttendees = numAttendees;
    }

    public List<ActivityTicket> getActivityTickets() {
        // When the list is null a new empty list is returned on each call, and adding to it does
        // not fill activityTickets.
        return activityTickets == null ? new ArrayList<ActivityTicket>() : activityTickets;
    }

    public ActivityTicket getSelectActivityTicket() {
        return selectActivityTicket == null ? new ActivityTicket() : selectActivityTicket;
    }

    public void setSelectActivityTicket(ActivityTicket selectActivityTicket) {
        this.selectActivityTicket = selectActivityTicket;
    }
}
