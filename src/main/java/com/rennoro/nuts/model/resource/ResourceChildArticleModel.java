/*
 * Wraps one article with isFirst and isLast flags fixed by the constructor's caller and never
 * recomputed. getArticle substitutes a fresh empty ArticleModel on each call when the article is
 * null.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ArticleModel;

public class ResourceChildArticleModel implements IBaseResourceModel {
    private ArticleModel article;
    private boolean isFirst;
    private boolean isLast;

    public ResourceChildArticleModel(ArticleModel article, boolean isFirst, boolean isLast) {
        this.article = article;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }

    public ArticleModel getArticle() {
        return article == null ? new ArticleModel() : article;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isLast() {
        return isLast;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_CHILD_ARTICLE;
    }
}
