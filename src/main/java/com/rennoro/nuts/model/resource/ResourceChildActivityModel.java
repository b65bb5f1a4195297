/*
 * Wraps one activity with isFirst and isLast flags that the caller sets at construction; nothing
 * here derives them from a list. getActivity returns a new empty ActivityModel when none was
 * given.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ActivityModel;

public class ResourceChildActivityModel implements IBaseResourceModel{
    private ActivityModel activity;
    private boolean isFirst;
    private boolean isLast;

    public ResourceChildActivityModel(ActivityModel activity, boolean isFirst, boolean isLast) {
        this.activity = activity;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }

    public ActivityModel getActivity() {
        return activity == null ? new ActivityModel() : activity;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isLast() {
        return isLast;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_CHILD_ACTIVITY;
    }
}
