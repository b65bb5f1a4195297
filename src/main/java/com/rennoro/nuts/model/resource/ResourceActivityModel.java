/*
 * Wraps one ActivityModel. When the stored one is null, getActivity returns a fresh empty
 * ActivityModel on each call.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ActivityModel;

public class ResourceActivityModel implements IBaseResourceModel {
    private ActivityModel activity;

    public ResourceActivityModel(ActivityModel activity) {
        this.activity = activity;
    }

    public ActivityModel getActivity() {
        return activity == null ? new ActivityModel() : activity;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_ACTIVITY;
    }
}
