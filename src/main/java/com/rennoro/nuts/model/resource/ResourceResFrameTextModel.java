/*
 * Framed-text item that passes its ResourceModel to BaseResModel and reports
 * RESOURCE_TYPE_RES_FRAME_TEXT.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ResourceModel;

/**
 * Description : 一个文本框
 */

public class ResourceResFrameTextModel extends BaseResModel {

    public ResourceResFrameTextModel(ResourceModel resource) {
        super(resource);
    }

    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel last) {
        // The gap above is 40 whatever the previous item is, null included.
        return new ResourceSpaceModel(40);
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RES_FRAME_TEXT;
    }
}
