/*
 * End-of-list marker item that only reports RESOURCE_TYPE_END.
 */
package com.rennoro.nuts.model.resource;

/**
 * Description : 结束
 */

public class ResourceEndModel implements IBaseResourceModel {
    @Override
    public int getItemType() {
        return RESOURCE_TYPE_END;
    }
}
