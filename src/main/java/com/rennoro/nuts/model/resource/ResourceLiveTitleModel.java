/*
 * Live-title item that holds a title, a start timestamp and a people count. It turns the timestamp
 * into display strings through DateUtils.
 */
package com.rennoro.nuts.model.resource;

import com.galvavio.easyui.util.DateUtils;

import java.text.SimpleDateFormat;

/**
 * Description : 直播标题描述
 */

public class ResourceLiveTitleModel implements IBaseResourceModel {
    private String mTitle;
    /**
     * Start timestamp, passed unchanged to both DateUtils calls below.
     */
    private long mSt;
    private int mPeopleNum;

    public ResourceLiveTitleModel(String title,long st,int peopleNum){
        this.mTitle=title;
        this.mSt=st;
        this.mPeopleNum=peopleNum;
    }

    public String getTitle() {
        return mTitle;
    }


    public String getStartTime(){
        // Builds a new SimpleDateFormat on each call, since that class is not thread-safe. The
        // "MM-dd HH:mm" pattern gives two-digit month and day, then 24-hour hour and minute.
        return DateUtils.getDateStr(mSt,new SimpleDateFormat("MM-dd HH:mm"));
    }

    public String getWeek(){
       return DateUtils.getChineseDate(mSt);
    }

    public int getPeopleNum() {
        return mPeopleNum;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_LIVE_TITLE;
    }
}
