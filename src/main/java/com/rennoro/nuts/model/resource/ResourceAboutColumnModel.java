/*
 * Holds two articles, last and next, and exposes each one only when its id is non-empty.
 */
package com.rennoro.nuts.model.resource;

import android.text.TextUtils;

import com.rennoro.nuts.model.ArticleModel;

public class ResourceAboutColumnModel implements IBaseResourceModel{
    private ArticleModel last;
    private ArticleModel next;
    private String txt;

    public ResourceAboutColumnModel(ArticleModel last, ArticleModel next) {
        this.last = last;
        this.next = next;
    }

    public ArticleModel getLast() {
        // An article with a null or empty id yields null. last itself must be non-null, since its
        // id is read directly, and the same holds for next below.
        return TextUtils.isEmpty(last.getId()) ? null : last;
    }

    public ArticleModel getNext() {
        return TextUtils.isEmpty(next.getId()) ? null : next;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_ABOUT_COLUMN;
    }
}
