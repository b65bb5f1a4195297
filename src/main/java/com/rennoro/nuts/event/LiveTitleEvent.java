/*
 * Wraps a LiveModel and adds a null-tolerant title getter.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.LiveModel;

//回看直播标题
public class LiveTitleEvent {
    private LiveModel liveModel;

    public LiveTitleEvent(LiveModel liveModel) {
        this.liveModel = liveModel;
    }

    public LiveModel getLiveModel() {
        return liveModel;
    }

    /**
     * Yields an empty string when the model is null, and otherwise passes the model's own getTitle
     * result through unchanged.
     */
    public String getTitle(){
        return liveModel==null?"":liveModel.getTitle();
    }
}
