package com.rennoro.nuts.entity.greendao;

/**
 * An ordered list of ids stored under a key, comma-joined in ids.
 */
public class IDList {

    private String id;
    private String ids;

    public IDList() {
    }

    public IDList(String id) {
        this.id = id;
    }

    public IDList(String id, String ids) {
        this.id = id;
        this.ids = ids;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

}
