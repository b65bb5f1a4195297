/*
 * Resource-list live item that wraps one LiveModel, uses a fixed top gap and reports
 * RESOURCE_TYPE_RES_LIVE.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.LiveModel;

/**
 * Description : 直播
 */

public class ResourceResLiveModel extends BaseResModel {
    private LiveModel live;


    public ResourceResLiveModel(LiveModel live) {
        this.live = live;
    }

    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel last) {
        // The gap above this item is 24 whatever the previous item is.
        return new ResourceSpaceModel(24);
    }

    public LiveModel getLive() {
        // When live is null, each call returns a new blank LiveModel.
        return live == null ? new LiveModel() : live;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RES_LIVE;
    }
}
