/*
 * Recommend-header item that holds an id plus either an ArticleModel list or an ActivityModel
 * list. The two-argument constructor fills only the article list and keeps type 0. The
 * three-argument constructor fills only the activity list and stores the given type. Either way,
 * the other list stays null.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.ArticleModel;

import java.util.List;

/**
 * Description : 推荐头
 */

public class ResourceRecommendHeaderModel implements IBaseResourceModel {
    private String aId;
    private List<ArticleModel> articleModels;
    private List<ActivityModel> activityModels;
    /**
     * The comment marks 0 as articles and 1 as activities; the value is whatever the caller passes
     * to the activity constructor.
     */
    private int type = 0;//0文章 1 活动

    public ResourceRecommendHeaderModel(String aId, List<ArticleModel> articleModels) {
        this.aId = aId;
        this.articleModels = articleModels;
    }

    public ResourceRecommendHeaderModel(String aId, List<ActivityModel> activityModels, int type) {
        this.aId = aId;
        this.activityModels = activityModels;
        this.type = type;
    }

    public String getaId() {
        return aId;
    }

    public List<ArticleModel> getArticleModels() {
        return articleModels;
    }

    public List<ActivityModel> getActivityModels() {
        return activityModels;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RECOMMEND_HEADER;
    }
}
