package com.rennoro.nuts.entity.article;

/**
 * The copyright note after the article body.
 */
public class ArticleContentCopyright extends ArticleContent {
    /**
     * Null until setCopyright is called; no constructor fills it.
     */
    private String copyright;

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    @Override
    public int getContentType() {
        return TYPE_COPYRIGHT;
    }
}
