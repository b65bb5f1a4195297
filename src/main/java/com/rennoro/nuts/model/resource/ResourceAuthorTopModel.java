/*
 * Wraps a UserModel behind a null-safe getter. ResourceAuthorBottomModel extends it and changes
 * only the reported item type.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.UserModel;

public class ResourceAuthorTopModel implements IBaseResourceModel{
    private UserModel mUser;

    public ResourceAuthorTopModel(UserModel user) {
        mUser = user;
    }

    public UserModel getUser() {
        return mUser == null ? new UserModel() : mUser;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_AUTHOR_TOP;
    }
}
