/*
 * Live item that wraps one LiveModel and reports RESOURCE_TYPE_LIVE.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.LiveModel;

/**
 * Description : 直播
 */

public class ResourceLiveModel implements IBaseResourceModel {
    private LiveModel mLive;


    public ResourceLiveModel(LiveModel live){
        this.mLive=live;
    }

    public LiveModel getLive() {
        // When live is null, each call returns a new blank LiveModel, so edits made to it are not
        // kept.
        return mLive==null?new LiveModel():mLive;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_LIVE;
    }
}
