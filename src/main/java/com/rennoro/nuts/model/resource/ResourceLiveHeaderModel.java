/*
 * Live-header item that holds a count and a user id string, both fixed at construction and read
 * back unchanged, and reports RESOURCE_TYPE_LIVE_HEADER.
 */
package com.rennoro.nuts.model.resource;

/**
 * Description : 直播信息
 */

public class ResourceLiveHeaderModel implements IBaseResourceModel {
    private int mCount;
    private String mUid;

    public ResourceLiveHeaderModel(int count,String uid){
        this.mCount=count;
        this.mUid=uid;
    }

    public int getCount() {
        return mCount;
    }

    public String getUid() {
        return mUid;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_LIVE_HEADER;
    }
}
