/*
 * Column text item that passes its ResourceModel to BaseResModel and reports
 * RESOURCE_TYPE_RES_TEXT.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ResourceModel;

/**
 * 类描述:专题文本
 */
public class ResourceResTextModel extends BaseResModel {

    public ResourceResTextModel(ResourceModel resource) {
        super(resource);
    }

    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel last) {
        // Because list-text items extend this class, text that follows a list-text line also gets
        // 40. Any other previous item, or null, gives 24.
        if (last instanceof ResourceResGoodsModel || last instanceof ResourceResTextModel)
            return new ResourceSpaceModel(40);
        return new ResourceSpaceModel(24);
    }



    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RES_TEXT;
    }
}
