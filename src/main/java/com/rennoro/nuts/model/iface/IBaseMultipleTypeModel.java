/*
 * Contract for models that report an integer item type through getItemType.
 */
package com.rennoro.nuts.model.iface;

public interface IBaseMultipleTypeModel {
    int getItemType();
}
