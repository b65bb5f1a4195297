/*
 * Wraps an ArticleModel as a topic list item with a fixed 24 dp top space.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ArticleModel;

public class ResourceResTopicModel extends BaseResModel {
    private ArticleModel article;
    public ResourceResTopicModel(ArticleModel articleModel) {
        this.article = articleModel;
    }

    /**
     * Never returns null. A missing article yields a new empty ArticleModel on each call, so edits
     * to it are not kept.
     */
    public ArticleModel getArticle() {
        return article == null ? new ArticleModel() : article;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RES_TOPIC;
    }

    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel item) {
        return new ResourceSpaceModel(24);
    }
}
