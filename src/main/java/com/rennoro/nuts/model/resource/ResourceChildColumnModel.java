/*
 * Holds a list of ArticleModel entries taken as given from the constructor. getColumnList returns
 * a new empty ArrayList on each call when the list is null, so additions to that fallback are
 * lost.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ArticleModel;

import java.util.ArrayList;
import java.util.List;

public class ResourceChildColumnModel implements IBaseResourceModel{
    private List<ArticleModel> columnList;

    public ResourceChildColumnModel(List<ArticleModel> articleModel) {
        this.columnList = articleModel;
    }

    public List<ArticleModel> getColumnList() {
        return columnList == null ? new ArrayList<ArticleModel>() : columnList;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_CHILD_COLUMN;
    }
}
