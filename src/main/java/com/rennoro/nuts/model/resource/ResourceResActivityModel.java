/*
 * Resource-list activity item that wraps one ActivityModel, uses a fixed top gap and reports
 * RESOURCE_TYPE_RES_ACTIVITY.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ActivityModel;

/**
 * Description : 活动
 */

public class ResourceResActivityModel extends BaseResModel {
    private ActivityModel activity;


    public ResourceResActivityModel(ActivityModel activity) {
        this.activity = activity;
    }

    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel last) {
        // The gap above this item is 24 whatever the previous item is.
        return new ResourceSpaceModel(24);
    }

    public ActivityModel getActivity() {
        // When activity is null, each call returns a new blank ActivityModel.
        return activity == null ? new ActivityModel() : activity;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RES_ACTIVITY;
    }
}
