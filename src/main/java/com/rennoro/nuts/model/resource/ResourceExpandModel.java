/*
 * Expand-toggle item. Its expand flag starts false with the no-argument constructor and can be
 * flipped later through setExpand; it reports RESOURCE_TYPE_EXPAND.
 */
package com.rennoro.nuts.model.resource;

/**
 * Description : 展开
 */

public class ResourceExpandModel implements IBaseResourceModel {
    private boolean expand;
    public ResourceExpandModel(){}
    public ResourceExpandModel(boolean expand){
        setExpand(expand);
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isExpand() {
        return expand;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_EXPAND;
    }
}
