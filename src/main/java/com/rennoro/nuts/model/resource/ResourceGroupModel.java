/*
 * Header row of a recommend section, holding the section type and display name. It always reports
 * RESOURCE_TYPE_GROUP, so the list uses one row type for every section header.
 */
package com.rennoro.nuts.model.resource;

/**
 * 首页推荐分组标题，type 为推荐块类型（0/4活动 1文章 2专题 3聊一聊 7课堂）。
 */
public class ResourceGroupModel implements IBaseResourceModel {
    private int type;
    private String name;

    public ResourceGroupModel(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_GROUP;
    }
}
