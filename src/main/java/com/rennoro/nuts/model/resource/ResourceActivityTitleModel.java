/*
 * Holds a title and a price text, and the getters turn null into an empty string. Only the title
 * can be replaced after construction, through setTitle.
 */
package com.rennoro.nuts.model.resource;

public class ResourceActivityTitleModel implements IBaseResourceModel {
    private String title;
    private String priceStr;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getPriceStr() {
        return priceStr == null ? "" : priceStr;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public ResourceActivityTitleModel(String title, String priceStr) {
        this.title = title;
        this.priceStr = priceStr;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_ACTIVITY_TITLE;
    }
}
