/*
 * Column subtitle item that passes its ResourceModel to BaseResModel and reports
 * RESOURCE_TYPE_COLUMN_SUBTITLE.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ResourceModel;

/**
 * Description : 二级标题
 */

public class ResourceColumnSubTitleModle extends BaseResModel {
    private String mTitle;

    public String getmTitle() {
        return mTitle;
    }


    public ResourceColumnSubTitleModle(ResourceModel resource) {
        super(resource);
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_COLUMN_SUBTITLE;
    }

    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel last) {
        // The gap above this item is 40 whatever the previous item last is, null included.
        return new ResourceSpaceModel(40);
    }
}
