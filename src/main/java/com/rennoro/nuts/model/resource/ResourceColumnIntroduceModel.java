/*
 * Column-introduction item with no data of its own; it only reports
 * RESOURCE_TYPE_COLUMN_INTRODUCE.
 */
package com.rennoro.nuts.model.resource;

/**
 * Description : 专题简介
 */

public class ResourceColumnIntroduceModel implements IBaseResourceModel{
    @Override
    public int getItemType() {
        return RESOURCE_TYPE_COLUMN_INTRODUCE;
    }
}
