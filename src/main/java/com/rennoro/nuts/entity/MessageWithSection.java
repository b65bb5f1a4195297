package com.rennoro.nuts.entity;

import com.rennoro.nuts.entity.greendao.Message;

/**
 * One row of the message list: type 0 is a message, type 1 a section header that shows time.
 */
public class MessageWithSection {
    private int type;
    private Message message;
    private long time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
