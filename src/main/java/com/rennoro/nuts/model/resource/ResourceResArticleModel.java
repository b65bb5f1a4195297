/*
 * Resource-list article item that wraps one ArticleModel, uses a fixed top gap and reports
 * RESOURCE_TYPE_RES_ARTICLE.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ArticleModel;

/**
 * Description : 文章
 */

public class ResourceResArticleModel extends BaseResModel {
    private ArticleModel article;
    public ResourceResArticleModel(ArticleModel article){
        this.article=article;
    }

    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel last) {
        // The gap above this item is 24 whatever the previous item is.
        return new ResourceSpaceModel(24);
    }

    public ArticleModel getArticle() {
        // When article is null, each call returns a new blank ArticleModel.
        return article == null ? new ArticleModel() : article;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RES_ARTICLE;
    }
}
