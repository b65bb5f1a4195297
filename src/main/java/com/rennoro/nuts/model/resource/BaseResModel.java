/*
 * Abstract base for resource rows backed by a ResourceModel, with spacing constants in dip. Each
 * subclass decides through getTopSpace what gap goes above it, given the row before it, and
 * BaseDetailModel.appendRes inserts that gap.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ResourceModel;

public abstract class BaseResModel implements IBaseResourceModel {
    public static final int SPACE_DIP_START = 32;
    public static final int SPACE_DIP_END = 40;
    public static final int SPACE_DIP_TOP = 20;
    public static final int SPACE_DIP_LIST = 13;
    /**
     * NORMAL and SMALL share the value 24, and LARGE and TEXT share 40.
     */
    static final int SPACE_DIP_NORMAL = 24;
    static final int SPACE_DIP_SMALL = 24;
    static final int SPACE_DIP_LARGE = 40;
    static final int SPACE_DIP_TEXT = 40;

    private ResourceModel resource;

    public BaseResModel(){
    }

    public BaseResModel(ResourceModel resource) {
        this.resource = resource;
    }

    public ResourceModel getResource() {
        // A null resource yields a new empty ResourceModel on each call, so edits to the returned
        // object are not kept.
        return resource == null ? new ResourceModel() : resource;
    }

    public void setResource(ResourceModel resource) {
        this.resource = resource;
    }

    /**
     * Returns the spacer to place between last and this row, or null for none, in which case
     * appendRes adds nothing.
     */
    public abstract ResourceSpaceModel getTopSpace(BaseResModel last);

}
