/*
 * Wraps a single live message model, set at construction and returned unchanged by its getter.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.LiveMessageModel;

public class ReSendChatMsgEvent {
    private LiveMessageModel messageModel;

    public ReSendChatMsgEvent(LiveMessageModel messageModel) {
        this.messageModel = messageModel;
    }

    public LiveMessageModel getMessageModel() {
        return messageModel;
    }
}
