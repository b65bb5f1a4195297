/*
 * Holds a list of label strings and an id, both taken as given from the constructor.
 */
package com.rennoro.nuts.model.resource;

import java.util.Collections;
import java.util.List;

public class ResourceActivityLabelModel implements IBaseResourceModel {
    private List<String> mLabels;
    private String id;

    public String getId() {
        return id;
    }
    public List<String> getLabels() {
        // Collections.emptyList is immutable, so callers must not add to the list returned when no
        // labels were given.
        return mLabels == null ? Collections.emptyList() : mLabels;
    }

    public ResourceActivityLabelModel(List<String> labels, String id) {
        mLabels = labels;
        this.id = id;
    }


    @Override
    public int getItemType() {
        return RESOURCE_TYPE_ACTIVITY_LABEL;
    }
}
