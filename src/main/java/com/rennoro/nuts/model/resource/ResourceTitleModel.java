/*
 * A plain list item holding a mutable title string and reporting the title item type. The title
 * may be null as given.
 */
package com.rennoro.nuts.model.resource;

public class ResourceTitleModel implements IBaseResourceModel {
    private String mTitle;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public ResourceTitleModel(String title) {
        this.mTitle = title;
    }


    @Override
    public int getItemType() {
        return RESOURCE_TYPE_TITLE;
    }
}
