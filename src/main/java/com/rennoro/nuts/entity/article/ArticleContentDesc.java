/*
 * Wraps the summary text as one details-list entry; desc stays null until setDesc is called.
 */
package com.rennoro.nuts.entity.article;

/**
 * The article summary shown under the title.
 */
public class ArticleContentDesc extends ArticleContent {
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int getContentType() {
        return TYPE_DESC;
    }
}
