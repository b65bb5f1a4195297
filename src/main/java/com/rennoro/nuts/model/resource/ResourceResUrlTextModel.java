/*
 * A text list item for URL text that picks its top spacing from the kind of the given item.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ResourceModel;

public class ResourceResUrlTextModel extends ResourceResTextModel {

    public ResourceResUrlTextModel(ResourceModel resource) {
        super(resource);
    }

    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel item) {
        // The checks run in order, and URL text must come first: it extends ResourceResTextModel,
        // so it would otherwise match the 40 dp text case. For example, URL text gives 13 dp,
        // goods 40, other text 40 and anything else 24.
        return item instanceof ResourceResUrlTextModel ? new ResourceSpaceModel(13) : //文本上
               item instanceof ResourceResGoodsModel ? new ResourceSpaceModel(40) : //文本上
               item instanceof ResourceResTextModel ? new ResourceSpaceModel(40)  : new ResourceSpaceModel(24);
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RES_URL_TEXT;
    }
}
