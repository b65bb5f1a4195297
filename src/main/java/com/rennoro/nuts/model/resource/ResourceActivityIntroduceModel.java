/*
 * Row with no data that only reports RESOURCE_TYPE_ACTIVITY_INTRODUCE.
 */
package com.rennoro.nuts.model.resource;

public class ResourceActivityIntroduceModel implements IBaseResourceModel {
    @Override
    public int getItemType() {
        return RESOURCE_TYPE_ACTIVITY_INTRODUCE;
    }
}
