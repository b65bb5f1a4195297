/*
 * Holds an ad as four plain strings (its id, title, image and url), with no logic beyond getters
 * and setters.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * An ad shown inside an article.
 */
public class Ad {

    private String id;
    private String title;
    private String image;
    private String url;

    public Ad() {
    }

    /**
     * Sets only the id; title, image and url stay null until set.
     */
    public Ad(String id) {
        this.id = id;
    }

    /**
     * Takes the fields in declaration order: id, title, image, url.
     */
    public Ad(String id, String title, String image, String url) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
