/*
 * Wraps one ArticleModel and reports RESOURCE_TYPE_ARTICLE. A null article is replaced by a new
 * empty ArticleModel on each getArticle call.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ArticleModel;

public class ResourceAuthorArticleModle implements IBaseResourceModel {
    private ArticleModel article;

    public ResourceAuthorArticleModle(ArticleModel article) {
        this.article = article;
    }

    public ArticleModel getArticle() {
        return article == null ? new ArticleModel() : article;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_ARTICLE;
    }
}
