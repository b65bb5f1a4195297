/*
 * Content item with no data that reports TYPE_COMMENT_TOP.
 */
package com.rennoro.nuts.entity.article;

public class ArticleContentCommentTop extends ArticleContent {
    @Override
    public int getContentType() {
        return TYPE_COMMENT_TOP;
    }
}
