/*
 * Holds a list of AdModel entries. getList has no null fallback and returns the stored list as it
 * is.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.AdModel;

import java.util.List;

public class ResourceBestModel implements IBaseResourceModel {
    private List<AdModel> list;

    public ResourceBestModel(List<AdModel> list) {
        this.list = list;
    }

    public List<AdModel> getList() {
        return list;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_BEST;
    }
}
