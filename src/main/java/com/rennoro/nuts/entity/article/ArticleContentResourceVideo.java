package com.rennoro.nuts.entity.article;

/**
 * A video resource of an article. id is the article's id, which the player screen is opened with.
 */
public class ArticleContentResourceVideo extends ArticleContentResource {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int getContentType() {
        return TYPE_RESOURCE_VIDEO;
    }
}
