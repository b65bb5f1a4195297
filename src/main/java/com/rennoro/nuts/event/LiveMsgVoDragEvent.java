/*
 * Pairs a live message model with an int msec value, and both are set once in the constructor.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.LiveMessageModel;

//进度拖拽
public class LiveMsgVoDragEvent {
    private LiveMessageModel liveMessageModel;
    /**
     * Any int is stored as given, without clamping to the message's length.
     */
    private int msec;

    public LiveMsgVoDragEvent(LiveMessageModel liveMessageModel, int msec) {
        this.liveMessageModel = liveMessageModel;
        this.msec = msec;
    }

    public LiveMessageModel getLiveMessageModel() {
        return liveMessageModel;
    }

    public int getMsec() {
        return msec;
    }
}
