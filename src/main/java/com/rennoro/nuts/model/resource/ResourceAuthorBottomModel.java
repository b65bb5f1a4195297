/*
 * Has the same user data and getUser fallback as ResourceAuthorTopModel, but reports
 * RESOURCE_TYPE_AUTHOR_BOTTOM instead.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.UserModel;

public class ResourceAuthorBottomModel extends ResourceAuthorTopModel{

    public ResourceAuthorBottomModel(UserModel user) {
        super(user);
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_AUTHOR_BOTTOM;
    }
}
