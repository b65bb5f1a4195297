/*
 * Column video-list item that wraps one PlayList and reports RESOURCE_TYPE_COLUMN_LIST. The
 * PlayList is returned exactly as stored, so it may be null.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.PlayList;

/**
 * Description : 专题视频列表
 */

public class ResourceColumnVideoListModel implements IBaseResourceModel {
    private PlayList playList;

    public ResourceColumnVideoListModel(PlayList playList){
        this.playList=playList;
    }

    public PlayList getPlayList() {
        return playList;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_COLUMN_LIST;
    }
}
