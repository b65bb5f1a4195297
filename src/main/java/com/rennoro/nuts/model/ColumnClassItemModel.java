/*
 * Marks a list item with the fixed item type 4098 and no other data.
 */
package com.rennoro.nuts.model;

import com.rennoro.nuts.model.iface.IBaseMultipleTypeModel;

public class ColumnClassItemModel implements IBaseMultipleTypeModel {
    @Override
    public int getItemType() {
        return 4098;
    }
}
