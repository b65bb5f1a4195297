/*
 * Serializable, so each DynamicModel in data must be serializable too for the whole object to
 * serialize.
 */
package com.rennoro.nuts.model;

import java.io.Serializable;
import java.util.List;

/**
 * 论坛帖子分页结果:{data:[DynamicModel]}。
 */
public class ForumModel implements Serializable {

    private List<DynamicModel> data;

    public List<DynamicModel> getData() {
        return data;
    }

    public void setData(List<DynamicModel> data) {
        this.data = data;
    }
}
