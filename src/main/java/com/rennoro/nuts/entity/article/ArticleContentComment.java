/*
 * One comment item of type TYPE_COMMENT that can hold either an article comment or an activity
 * comment.
 */
package com.rennoro.nuts.entity.article;

import com.rennoro.nuts.entity.greendao.ActivityComment;
import com.rennoro.nuts.entity.greendao.ArticleComment;

public class ArticleContentComment extends ArticleContent {
    /**
     * Each constructor fills only one of the two comment fields and leaves the other null. The
     * setters do not clear the other field.
     */
    ArticleComment articleComment;

    public ArticleComment getArticleComment() {
        return articleComment;
    }

    public void setArticleComment(ArticleComment articleComment) {
        this.articleComment = articleComment;
    }

    ActivityComment activityComment;

    public ActivityComment getActivityComment() {
        return activityComment;
    }

    public void setActivityComment(ActivityComment activityComment) {
        this.activityComment = activityComment;
    }

    /**
     * Both comment kinds share TYPE_COMMENT, so the type code alone does not tell which field is
     * filled.
     */
    @Override
    public int getContentType() {
        return TYPE_COMMENT;
    }

    public ArticleContentComment() {
    }

    public ArticleContentComment(ArticleComment articleComment) {
        this.articleComment = articleComment;
    }

    public ArticleContentComment(ActivityComment activityComment) {
        this.activityComment = activityComment;
    }
}
