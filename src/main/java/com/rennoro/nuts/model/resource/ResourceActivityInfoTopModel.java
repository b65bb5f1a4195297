/*
 * Pairs an activity with a user for an info row. The getters replace a null with a newly built
 * empty model, and ResourceActivityInfoBottomModel inherits all of this.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.UserModel;

public class ResourceActivityInfoTopModel implements IBaseResourceModel {
    private ActivityModel activity;
    private UserModel userModel;

    public ResourceActivityInfoTopModel(ActivityModel activity, UserModel userModel) {
        this.activity = activity;
        this.userModel = userModel;
    }

    public ActivityModel getActivity() {
        // The fallback is created on each call and not stored, so changes to it are lost.
        return activity == null ? new ActivityModel() : activity;
    }

    public UserModel getUser(){ return userModel == null ? new UserModel() : userModel;}

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_ACTIVITY_INFO_TOP;
    }
}
