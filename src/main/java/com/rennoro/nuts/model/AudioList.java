/*
 * Extends LitePal's DataSupport, so each instance maps to a table row. The pair columnId and
 * userId tells one user's list for a column apart from any other.
 */
package com.rennoro.nuts.model;

import org.litepal.crud.DataSupport;

/**
 * 一个用户的专栏音频列表(AudioContract 的存储单位),按 columnId 与 userId 区分。
 */
public class AudioList extends DataSupport {

    private String columnId;
    private String userId;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
