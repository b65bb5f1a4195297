/*
 * Carries an unread count, and the int is stored without a check, so negative values pass through.
 */
package com.rennoro.nuts.event;

public class UnreadMsgEvent {
    private int unreadNum;

    public UnreadMsgEvent(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public int getUnreadNum() {
        return unreadNum;
    }
}
