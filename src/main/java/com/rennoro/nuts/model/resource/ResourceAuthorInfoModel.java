/*
 * Wraps a UserModel for the author info row. getUser never returns null, and builds an empty
 * UserModel when none was stored.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.UserModel;

public class ResourceAuthorInfoModel implements IBaseResourceModel {
    private UserModel mUser;

    public ResourceAuthorInfoModel(UserModel user) {
        mUser = user;
    }

    public UserModel getUser() {
        return mUser == null ? new UserModel() : mUser;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_AUTHOR_INFO;
    }
}
