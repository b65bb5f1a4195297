/*
 * Wraps a list of articles as one multi-type list item reporting type 4099. The list is stored as
 * given, may be null and can be replaced later through the setter.
 */
package com.rennoro.nuts.model;

import com.rennoro.nuts.model.iface.IBaseMultipleTypeModel;

import java.util.List;

public class ColumnClassModel implements IBaseMultipleTypeModel {
    private List<ArticleModel> columnModel;


    public ColumnClassModel(List<ArticleModel> columnModel){
        this.columnModel = columnModel;
    }
    public List<ArticleModel> getColumnModel() {
        return columnModel;
    }

    public void setColumnModel(List<ArticleModel> columnModel) {
        this.columnModel = columnModel;
    }

    @Override
    public int getItemType() {
        return 4099;
    }
}
