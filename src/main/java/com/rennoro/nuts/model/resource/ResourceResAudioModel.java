/*
 * Column audio item that passes its ResourceModel to BaseResModel and reports
 * RESOURCE_TYPE_RES_AUDIO.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ResourceModel;

/**
 * 类描述:专题音频
 */
public class ResourceResAudioModel extends BaseResModel {
    public ResourceResAudioModel(ResourceModel resource) {
        super(resource);
    }


    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel last) {
        // After a goods item the gap grows to 40. After anything else, including a null last, it
        // is 24.
        if (last instanceof ResourceResGoodsModel)
            return new ResourceSpaceModel(40);
        return new ResourceSpaceModel(24);
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RES_AUDIO;
    }
}
