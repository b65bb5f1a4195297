/*
 * Column trial item that wraps one ColumnModel and reports RESOURCE_TYPE_COLUMN_TRY. When the
 * model is null, each getModel call returns a new blank ColumnModel, so edits made to it are not
 * kept.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ColumnModel;

/**
 * Description : 试听
 */

public class ResourceColumnTryModel implements IBaseResourceModel {
    private ColumnModel model;
    public ResourceColumnTryModel(ColumnModel model){
        this.model=model;
    }

    public ColumnModel getModel() {
        return model!=null?model:new ColumnModel();
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_COLUMN_TRY;
    }
}
