package com.rennoro.nuts.entity.article;

/**
 * Closes the comment block: id is the article's id, count the total number of its comments.
 */
public class ArticleContentCommentBottom extends ArticleContent {
    private String id;

    private int count;

    public ArticleContentCommentBottom(String id, int count) {
        this.id = id;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getContentType() {
        return TYPE_COMMENT_BOTTOM;
    }
}
