/*
 * Related-activity header item with no data of its own; it only reports
 * RESOURCE_TYPE_RELATIVE_ACTIVITY_HEADER.
 */
package com.rennoro.nuts.model.resource;

/**
 * Description : 相关活动头
 */

public class ResourceRelativeActivityHeaderModel implements IBaseResourceModel {
    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RELATIVE_ACTIVITY_HEADER;
    }
}
