/*
 * Carries a count and a user id for the activity header row, storing both as given with no
 * defaults.
 */
package com.rennoro.nuts.model.resource;

public class ResourceActivityHeaderModel implements IBaseResourceModel{
    private int mCount;
    private String mUid;

    public ResourceActivityHeaderModel(int count, String uid) {
        mCount = count;
        mUid = uid;
    }

    public int getCount() {
        return mCount;
    }

    public String getUid() {
        return mUid;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_ACTIVITY_HEADER;
    }
}
