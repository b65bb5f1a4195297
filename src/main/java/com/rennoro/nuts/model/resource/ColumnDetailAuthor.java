/*
 * Read-only holder for an author row: name, description, url and a UserModel, all set once in the
 * constructor and returned as given, null included. Its item type is RESOURCE_TYPE_COLUMN_AUTHOR.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.UserModel;

/**
 * 专栏详情页，作者信息
 */

public class ColumnDetailAuthor implements IBaseResourceModel {
    private String name;
    private String desc;
    private String url;
    private UserModel userModel;

    public ColumnDetailAuthor(String name, String desc, String url, UserModel userModel) {
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.userModel = userModel;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    @Override
    public int getItemType() {
        // The constant is inherited from IResourceType through IBaseResourceModel.
        return RESOURCE_TYPE_COLUMN_AUTHOR;
    }
}
