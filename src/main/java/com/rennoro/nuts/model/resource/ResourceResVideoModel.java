/*
 * A video list item that can carry its ResourceModel and a margin flag for callers to read.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ResourceModel;

public class ResourceResVideoModel extends BaseResModel {
    public ResourceResVideoModel(ResourceModel resource) {
        super(resource);
    }

    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel item) {
        // Asks for 40 dp after a goods item and 24 dp for any other item.
        return item instanceof ResourceResGoodsModel ? new ResourceSpaceModel(40) : new ResourceSpaceModel
                (24);

    }


    /**
     * Set only by the two-argument constructor. getUrl reads it, and the one-argument constructor
     * leaves it null.
     */
    ResourceModel resource;
    public boolean mMargin;


    public ResourceResVideoModel(ResourceModel resource, boolean margin) {
        this(resource);
        this.resource = resource;
        mMargin = margin;
    }

    public String getUrl() {
        return resource.getUrl();
    }

    public boolean isMargin() {
        return mMargin;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RES_VIDEO;
    }


}
