package com.rennoro.nuts.entity;

/**
 * The body of a 400 answer: msg is the server's error code, e.g. "over_max_attendees".
 */
public class BadRequestErrorMessage {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
