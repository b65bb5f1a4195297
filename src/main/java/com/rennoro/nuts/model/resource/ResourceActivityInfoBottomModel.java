/*
 * Reuses the parent's activity and user fields and its null-safe getters unchanged. Only
 * getItemType differs, returning RESOURCE_TYPE_ACTIVITY_INFO_BOTTOM instead of the top type.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.UserModel;

public class ResourceActivityInfoBottomModel extends ResourceActivityInfoTopModel implements IBaseResourceModel{

    public ResourceActivityInfoBottomModel(ActivityModel activity, UserModel userModel) {
        super(activity, userModel);
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_ACTIVITY_INFO_BOTTOM;
    }
}
