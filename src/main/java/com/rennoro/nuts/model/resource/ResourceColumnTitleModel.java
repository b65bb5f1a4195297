/*
 * Column title item that holds one title string, returned unchanged, and reports
 * RESOURCE_TYPE_COLUMN_TITLE.
 */
package com.rennoro.nuts.model.resource;

/**
 * Description : 标题
 */

public class ResourceColumnTitleModel implements IBaseResourceModel {
    private String mTitle;
    public ResourceColumnTitleModel(String title){
        this.mTitle=title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_COLUMN_TITLE;
    }
}
