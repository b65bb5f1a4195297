/*
 * Row with no data, typed only as RESOURCE_TYPE_CMT_EMPTY.
 */
package com.rennoro.nuts.model.resource;

public class ResourceCmtEmptyModel implements IBaseResourceModel {
    @Override
    public int getItemType() {
        return RESOURCE_TYPE_CMT_EMPTY;
    }
}
