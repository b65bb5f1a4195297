/*
 * Holds a position index and an attention flag, both readable and writable through plain
 * accessors, so a receiver can alter them.
 */
package com.rennoro.nuts.event;

public class AuthorAttentionEvent {

    /**
     * Stored without any range check, so negative values are kept as given.
     */
    private int position;
    private boolean attention;

    public AuthorAttentionEvent(int position, boolean attention) {
        this.position = position;
        this.attention = attention;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
