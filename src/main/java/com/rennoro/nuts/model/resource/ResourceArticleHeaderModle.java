/*
 * Stores a count and a user id exactly as given, read through getmCount and getmUid, for
 * RESOURCE_TYPE_ARTICLE_HEADER rows.
 */
package com.rennoro.nuts.model.resource;

public class ResourceArticleHeaderModle implements IBaseResourceModel {
    private int mCount;
    private String mUid;

    public ResourceArticleHeaderModle(int count, String uid) {
        mCount = count;
        mUid = uid;
    }

    public String getmUid() {
        return mUid;
    }

    public int getmCount() {
        return mCount;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_ARTICLE_HEADER;
    }
}
