/*
 * Recommend item built either from one BaseDetailModel or from an ActivityModel list; each
 * constructor leaves the other field null. For the single-model case, it picks a cover image and a
 * title by checking the model's runtime type. It reports RESOURCE_TYPE_RECOMMEND.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.ArticleModel;

import java.util.List;

/**
 * Description : 推荐
 */

public class ResourceRecommendModel implements IBaseResourceModel {
    private BaseDetailModel recommend;
    private List<ActivityModel> activityModels;

    public ResourceRecommendModel(BaseDetailModel recommend){
        this.recommend=recommend;
    }

    public ResourceRecommendModel(List<ActivityModel> activityModels) {
        this.activityModels = activityModels;
    }

    public List<ActivityModel> getActivityModels() {
        return activityModels;
    }

    public void setActivityModels(List<ActivityModel> activityModels) {
        this.activityModels = activityModels;
    }

    public BaseDetailModel getRecommend() {
        // When recommend is null, each call returns a new blank BaseDetailModel.
        return recommend==null?new BaseDetailModel():recommend;
    }

    public String getImageUrl(){
        // Checks ActivityModel before ArticleModel. Any other subtype, or a null recommend, yields
        // "".
        return recommend==null?"":(recommend instanceof ActivityModel?((ActivityModel)recommend).getCoverImg():recommend instanceof ArticleModel?((ArticleModel)recommend).getCoverImg():"");
    }

    public String getTitle(){
        // Uses the same type dispatch as getImageUrl, reading getTitle instead of getCoverImg.
        return recommend==null?"":(recommend instanceof ActivityModel?((ActivityModel)recommend).getTitle():recommend instanceof ArticleModel?((ArticleModel)recommend).getTitle():"");
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RECOMMEND;
    }
}
