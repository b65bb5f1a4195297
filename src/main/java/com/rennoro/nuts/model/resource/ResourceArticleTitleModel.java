/*
 * Holds the title, name and date text plus a ColumnModel for the article title row. The string
 * getters map null to an empty string, and getColumn maps null to a new ColumnModel.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ColumnModel;

public class ResourceArticleTitleModel implements IBaseResourceModel {
    private String title;
    private String name;
    /**
     * Kept as ready text; this class neither parses nor formats it.
     */
    private String dateStr;
    private ColumnModel column;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getDateStr() {
        return dateStr == null ? "" : dateStr;
    }

    public ColumnModel getColumn() {
        return column == null ? new ColumnModel() : column;
    }

    public ResourceArticleTitleModel(String title, String name, String dateStr, ColumnModel column) {
        this.title = title;
        this.name = name;
        this.dateStr = dateStr;
        this.column = column;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_ARTICLE_TITLE;
    }
}
