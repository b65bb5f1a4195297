package com.rennoro.nuts.entity;

/**
 * An id with the kind it names (0 article, 2 topic), as sent when removing favourites.
 */
public class IdWithType {
    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
