/*
 * Column-label item that holds a list of label strings and reports RESOURCE_TYPE_LABEL.
 */
package com.rennoro.nuts.model.resource;

import java.util.Collections;
import java.util.List;

/**
 * Description : 专题标签
 */
public class ResourceLabelModel implements IBaseResourceModel {

    private List<String> mLabels;

    public ResourceLabelModel(List<String> labels) {
        this.mLabels = labels;
    }

    public List<String> getLabels() {
        // When the list is null, this returns the immutable Collections.emptyList, so callers must
        // not add to the result.
        return mLabels==null? Collections.<String>emptyList():mLabels;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_LABEL;
    }
}
