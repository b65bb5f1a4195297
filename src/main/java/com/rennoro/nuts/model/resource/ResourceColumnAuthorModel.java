/*
 * Column-author item that wraps one UserModel and reports the fixed item type 79.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.UserModel;

/**
 * Description : 专题作者
 */

public class ResourceColumnAuthorModel implements IBaseResourceModel {
    private UserModel mUser;


    public ResourceColumnAuthorModel(UserModel mUser){
        this.mUser=mUser;
    }

    public UserModel getUser() {
        // When the user is null, each call returns a new blank UserModel, so edits made to it are
        // not kept.
        return mUser==null?new UserModel():mUser;
    }

    @Override
    public int getItemType() {
        return 79;
    }
}
