package com.rennoro.nuts.entity.article;

/**
 * An empty gap of padding dp between two blocks of the details list.
 */
public class ArticleContentSimplePadding extends ArticleContent {
    /** 默认间距 (dp) */
    public final static int DEFAULT_PADDING = 20;

    private int padding;

    public ArticleContentSimplePadding() {
        this(DEFAULT_PADDING);
    }

    public ArticleContentSimplePadding(int padding) {
        this.padding = padding;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    @Override
    public int getContentType() {
        return TYPE_SIMPLE_PADDING;
    }
}
