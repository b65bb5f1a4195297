/*
 * Forum item that wraps a list of DynamicModel entries and reports RESOURCE_TYPE_FORUM. The list
 * is returned exactly as stored, so it may be null.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.DynamicModel;

import java.util.List;

/**
 * Description : 论坛
 */

public class ResourceForumModel implements IBaseResourceModel {
    private List<DynamicModel> forum;
    public ResourceForumModel(List<DynamicModel> forum){
        this.forum=forum;
    }

    public List<DynamicModel> getForum() {
        return forum;
    }


    @Override
    public int getItemType() {
        return RESOURCE_TYPE_FORUM;
    }
}
