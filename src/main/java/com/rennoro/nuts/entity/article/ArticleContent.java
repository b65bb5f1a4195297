/*
 * Base type for the items of an article's content list. Each subclass returns one fixed TYPE_ code
 * from getContentType, so callers can branch on the kind of item.
 */
package com.rennoro.nuts.entity.article;

public abstract class ArticleContent {
    public final static int TYPE_TITLE = 0;
    public final static int TYPE_DESC = 1;
    public final static int TYPE_RESOURCE_TEXT = 2;
    public final static int TYPE_RESOURCE_BOLD_TEXT = 3;
    public final static int TYPE_RESOURCE_IMAGE = 4;
    public final static int TYPE_RESOURCE_VIDEO = 5;
    public final static int TYPE_RESOURCE_VOICE = 6;
    public final static int TYPE_COPYRIGHT = 7;
    public final static int TYPE_SIMPLE_PADDING = 8;
    public final static int TYPE_COMMENT_TOP = 9;
    public final static int TYPE_COMMENT = 10;
    public final static int TYPE_COMMENT_BOTTOM = 11;
    public final static int TYPE_AD = 12;
    public final static int TYPE_ARTICLE_LITES = 13;
    public final static int TYPE_ACTIVITY = 14;
    public final static int TYPE_GOODS_TOP = 15;
    public final static int TYPE_GOODS = 16;
    public final static int TYPE_END = 17;
    public final static int TYPE_NO_CMT = 18;
    /**
     * TYPE_COUNT is one past the highest code: 19, for codes 0 through 18. A new type must take
     * the next value, and TYPE_COUNT must grow by one.
     */
    public final static int TYPE_COUNT = 19;

    /**
     * Returns one of the TYPE_ constants above.
     */
    public abstract int getContentType();
}
