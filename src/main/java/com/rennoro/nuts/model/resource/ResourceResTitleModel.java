/*
 * Describes a resource title list item that always asks for 40 dp of space above it, whatever item
 * it is given.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ResourceModel;

public class ResourceResTitleModel extends BaseResModel {

    public ResourceResTitleModel(ResourceModel resource) {
        super(resource);
    }

    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel item) {
        return new ResourceSpaceModel(40);
    }


    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RES_TITLE;
    }
}
