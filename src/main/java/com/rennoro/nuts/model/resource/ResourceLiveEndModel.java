/*
 * Live-ended marker item that only reports RESOURCE_TYPE_LIVE_END.
 */
package com.rennoro.nuts.model.resource;

/**
 * Description : 直播结束
 */

public class ResourceLiveEndModel implements IBaseResourceModel {
    @Override
    public int getItemType() {
        return RESOURCE_TYPE_LIVE_END;
    }
}
