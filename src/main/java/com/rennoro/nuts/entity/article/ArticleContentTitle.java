package com.rennoro.nuts.entity.article;

/**
 * The article title at the top of the details list.
 */
public class ArticleContentTitle extends ArticleContent {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getContentType() {
        return TYPE_TITLE;
    }
}
