/*
 * Keeps one count per user id. The count changes only through setMsg, which replaces it outright;
 * nothing here adds to it.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * The unread message count of one user (id = user id).
 */
public class Unread {

    private String id;
    private int msg;

    public Unread() {
    }

    public Unread(String id) {
        this.id = id;
    }

    public Unread(String id, int msg) {
        this.id = id;
        this.msg = msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

}
