/*
 * ActivityCategoryModel is an activity category with a name and a cover image, and its getters
 * return "" when either is missing. The static helpers start NutsLoading requests and turn each
 * RequestCallback result code into the onSuccess or onFailed call of a feature callback. Any code
 * other than NutsRequest.REQUEST_OK becomes a failure with a fixed message. getTestList builds
 * four sample categories.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.view.View;

import com.galvavio.easyui.util.PreferencesUtil;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动分类
 */
public class ActivityCategoryModel extends BaseModel {

    private String name;
    /**
     * When this is null, getCoverImg returns "". Otherwise it returns whatever
     * ResourceModel.getUrl gives.
     */
    private ResourceModel coverImage;

    public String getName() {
        return  name == null? "" : name;
    }

    public String getCoverImg(){
        return coverImage == null ? "" : coverImage.getUrl();
    }

    /**
     * localData is passed through unchanged from the request layer. getActivityCategoryList always
     * passes null for category and only fills result.
     */
    public interface ActivityCategoryCallback {
        void onSuccess(boolean localData, ActivityCategoryModel category,List<ActivityCategoryModel> result);

        void onFailed(String message);
    }

    public static void getActivityCategoryList(Context context, final ActivityCategoryCallback callback){
        NutsLoading.getInstance().getActivityClassList(context, 0, null, new RequestCallback<List<ActivityCategoryModel>>() {
            @Override
            public void requestCallBack(boolean localData, int code, List<ActivityCategoryModel> result, String err) {
                // The err text from the request layer is dropped, so callers get the same fixed
                // message for every failure.
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed("请求失败");
                } else {
                    callback.onSuccess(localData, null, result);
                }
            }
        });
    }

    /**
     * The city comes from the "preference_city" preference and is "" when it has never been saved.
     * It is sent with the page, the category id and the progress view, and the result goes to an
     * ActivityModel.ActivityListRequestCallback.
     */
    public static void getActivityList(Context context, String id, int page,View progressView,final ActivityModel.ActivityListRequestCallback callback) {
        String city = PreferencesUtil.getPreferences("preference_city","");
        NutsLoading.getInstance().getClassActivities(context, city, page, id, progressView, new RequestCallback<List<ActivityModel>>() {
            @Override
            public void requestCallBack(boolean localData, int code, List<ActivityModel> result, String err) {
                // As in the category request, err is dropped and a fixed message is reported
                // instead.
                if (NutsRequest.REQUEST_OK !=code){
                    callback.onFailed("请求失败");
                }else {
                    callback.onSuccess(localData, result);
                }
            }
        });
    }

    /**
     * Each sample sets the id field inherited from BaseModel ("11" to "44") and gets a cover from
     * its own ResourceModel.getImageResource() call.
     */
    public static List<ActivityCategoryModel> getTestList() {
        List<ActivityCategoryModel> activityCategoryModels = new ArrayList<>();
        ActivityCategoryModel activityCategoryModel = new ActivityCategoryModel();
        activityCategoryModel.id = "11";
        activityCategoryModel.name = "LIFE+演讲";
        activityCategoryModel.coverImage = ResourceModel.getImageResource();
        activityCategoryModels.add(activityCategoryModel);

        ActivityCategoryModel activityCategoryModel1 = new ActivityCategoryModel();
        activityCategoryModel1.id = "22";
        activityCategoryModel1.name = "葡萄酒品鉴";
        activityCategoryModel1.coverImage = ResourceModel.getImageResource();
        activityCategoryModels.add(activityCategoryModel1);


        ActivityCategoryModel activityCategoryModel2 = new ActivityCategoryModel();
        activityCategoryModel2.id  = "33";
        activityCategoryModel2.name = "艺术公开课";
        activityCategoryModel2.coverImage = ResourceModel.getImageResource();
        activityCategoryModels.add(activityCategoryModel2);


        ActivityCategoryModel activityCategoryModel3 = new ActivityCategoryModel();
        activityCategoryModel3.id  = "44";
        activityCategoryModel3.name = "威士忌品鉴";
        activityCategoryModel3.coverImage = ResourceModel.getImageResource();
        activityCategoryModels.add(activityCategoryModel3);

        return activityCategoryModels;

    }
}
