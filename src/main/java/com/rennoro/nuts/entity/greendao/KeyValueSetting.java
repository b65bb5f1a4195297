/*
 * Holds one setting as a pair of strings, where id serves as the key; nothing here parses or
 * checks the value.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * One stored setting: a string value under a key.
 */
public class KeyValueSetting {

    private String id;
    /**
     * Null until set, which is what the one-argument constructor leaves it.
     */
    private String value;

    public KeyValueSetting() {
    }

    public KeyValueSetting(String id) {
        this.id = id;
    }

    public KeyValueSetting(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
