/*
 * Holds a category id and its name as plain fields; nothing here links the category to the
 * articles or activities it groups.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * A category of articles and activities.
 */
public class ArticleCategory {

    /**
     * The key is a String, so the no-argument constructor leaves it null.
     */
    private String id;
    private String name;

    public ArticleCategory() {
    }

    public ArticleCategory(String id) {
        this.id = id;
    }

    public ArticleCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
