/*
 * Resource-list column item that wraps one ColumnModel and reports RESOURCE_TYPE_RES_COLUMN.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ColumnModel;

/**
 * Description : 专题
 */

public class ResourceResColumnModel extends BaseResModel {
    private ColumnModel column;
    public ResourceResColumnModel(ColumnModel column){
        this.column=column;
    }

    public ColumnModel getColumn() {
        // When column is null, each call returns a new blank ColumnModel.
        return column==null?new ColumnModel():column;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RES_COLUMN;
    }

    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel last) {
        // The gap above is 13 whatever the previous item is, smaller than the 24 used by the other
        // wrapped items.
        return new ResourceSpaceModel(13);
    }
}
