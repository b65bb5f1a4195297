/*
 * Combines the getItemType contract with the IResourceType constants that the resource row models
 * use.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.iface.IBaseMultipleTypeModel;

public interface IBaseResourceModel extends IBaseMultipleTypeModel, IResourceType {
}
