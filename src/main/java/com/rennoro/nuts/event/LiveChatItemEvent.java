/*
 * Pairs a live chat message with an action type code and a left-side flag, and only the
 * constructors set these fields.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.LiveMessageModel;

//直播间聊天列表对方项目点击事件
public class LiveChatItemEvent {
    private LiveMessageModel messageModel;
    private int type;//事件类型
    private boolean isLeft;

    /**
     * Values for type; the constructors accept any int without checking it against these codes.
     */
    public static final int EVENT_TYPE_REPLY = 0;//回复
    public static final int EVENT_TYPE_VIEWREPLY = 1;//查看对方回复
    public static final int EVENT_TYPE_PLAY = 2;//播放
    public static final int EVENT_TYPE_IMG = 3;//图片

    /**
     * Leaves isLeft at its default of false, so only the three-argument form can mark a message as
     * left-side.
     */
    public LiveChatItemEvent(LiveMessageModel messageModel, int type) {
        this.messageModel = messageModel;
        this.type = type;
    }

    public LiveChatItemEvent(LiveMessageModel messageModel, int type, boolean isLeft) {
        this.messageModel = messageModel;
        this.type = type;
        this.isLeft = isLeft;
    }

    public LiveMessageModel getMessageModel() {
        return messageModel;
    }

    public int getType() {
        return type;
    }

    public boolean isLeft() {
        return isLeft;
    }
}
