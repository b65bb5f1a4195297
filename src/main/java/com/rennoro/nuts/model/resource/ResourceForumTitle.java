/*
 * Group title row in the forum list; it carries only its type and reports the forum-title item
 * type.
 */
package com.rennoro.nuts.model.resource;

/**
 * 论坛分组标题，type 1 为精选，其余为最新。
 */
public class ResourceForumTitle implements IBaseResourceModel {
    private int type;

    public ResourceForumTitle(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_FORUM_TITLE;
    }
}
