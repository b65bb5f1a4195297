/*
 * Home-topic item that is built from a list of AdModel entries and reports
 * RESOURCE_TYPE_HOME_TOPIC.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.AdModel;

import java.util.List;

/**
 * Description : 首页专题列表
 */

public class ResourceHomeTopicModel implements IBaseResourceModel {
    private List<AdModel> list;
    public ResourceHomeTopicModel(List<AdModel> list){
        this.list=list;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_HOME_TOPIC;
    }
}
