/*
 * Wraps one LiveModel with isFirst and isLast flags that the caller supplies and this class never
 * changes. getLive builds a new empty LiveModel whenever none was stored.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.LiveModel;

public class ResourceChildLiveModel implements IBaseResourceModel{
    private LiveModel live;
    private boolean isFirst;
    private boolean isLast;

    public ResourceChildLiveModel(LiveModel live, boolean isFirst, boolean isLast) {
        this.live = live;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }

    public LiveModel getLive() {
        return live == null ? new LiveModel() : live;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isLast() {
        return isLast;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_CHILD_LIVE;
    }
}
