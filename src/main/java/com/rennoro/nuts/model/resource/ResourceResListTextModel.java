/*
 * Column list-text item, a ResourceResTextModel subclass whose top gap depends on the previous
 * item; it reports RESOURCE_TYPE_RES_LIST_TEXT.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ResourceModel;

/**
 * 类描述:专题列表文本
 */
public class ResourceResListTextModel extends ResourceResTextModel {

    public ResourceResListTextModel(ResourceModel resource) {
        super(resource);
    }

    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel last) {
        // The list-text check must come first. A previous list-text item is also a
        // ResourceResTextModel, so reordering the checks would give it 40 instead of
        // SPACE_DIP_LIST.
        if (last instanceof ResourceResListTextModel)
            return new ResourceSpaceModel(SPACE_DIP_LIST);
        else if (last instanceof ResourceResGoodsModel || last instanceof ResourceResTextModel)
            return new ResourceSpaceModel(40);
        return new ResourceSpaceModel(24);
    }



    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RES_LIST_TEXT;
    }
}
