/*
 * Holds a topic as parsed by the network layer: text, timestamp, cover and banner images, article
 * and activity lists, and an ad. The getters replace missing text with "" and missing lists with
 * new empty lists, so callers can iterate without null checks, while getAd may return null. Two
 * static loaders forward to NutsLoading and report through TopicCallback. The detail call fills
 * the data argument and the list call fills the list argument, leaving the other null.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.view.View;

import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题: 标题、简介、封面、所含文章或活动，以及底部广告。
 */
public class TopicModel extends BaseModel {

    private String title;
    private String desc;
    private long ct;
    private ResourceModel topImage;
    private ResourceModel bannerImage;
    private List<ArticleModel> articles;
    private List<ActivityModel> activities;
    private AdModel ad;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public long getCt() {
        return ct;
    }

    public String getCoverImg() {
        // When topImage is missing this returns "". Otherwise it returns whatever the resource's
        // URL getter gives.
        return topImage == null ? "" : topImage.getUrl();
    }

    public String getBannerImg() {
        // A topic with no banner image falls back to its cover, so a banner slot always has the
        // same source as the cover when both are absent.
        return bannerImage == null ? getCoverImg() : bannerImage.getUrl();
    }

    public List<ArticleModel> getArticles() {
        // When the field is null, each call builds a fresh list. Items added to that returned list
        // are not stored in the model.
        return articles == null ? new ArrayList<ArticleModel>() : articles;
    }

    public List<ActivityModel> getActivities() {
        return activities == null ? new ArrayList<ActivityModel>() : activities;
    }

    public AdModel getAd() {
        return ad;
    }

    /**
     * 专题详情
     */
    public static void getTopicDetail(Context context, String tId, View progressView, final TopicCallback callback) {
        NutsLoading.getInstance().getTopicDetail(context, tId, progressView, new RequestCallback<TopicModel>() {
            @Override
            public void requestCallBack(boolean localData, int code, TopicModel result, String err) {
                // The detail call fails on a non-OK code or a null model. On success, the list
                // argument is always null.
                if (NutsRequest.REQUEST_OK != code || result == null) {
                    callback.onFailed(err);
                } else {
                    callback.onSuccess(localData, result, null);
                }
            }
        });
    }

    /**
     * 专题列表，until 为上一页最后一条的 ct（0 为第一页）
     */
    public static void getTopicList(Context context, long until, View progressView, final TopicCallback callback) {
        NutsLoading.getInstance().getTopicList(context, until, progressView, new RequestCallback<List<TopicModel>>() {
            @Override
            public void requestCallBack(boolean localData, int code, List<TopicModel> result, String err) {
                // Only the code is checked here, so a successful page may arrive with a null or
                // empty list. An empty list means there are no more topics after until.
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(err);
                } else {
                    callback.onSuccess(localData, null, result);
                }
            }
        });
    }

    public interface TopicCallback {
        /**
         * data is non-null only from getTopicDetail, and list is set only from getTopicList.
         */
        void onSuccess(boolean isLocal, TopicModel data, List<TopicModel> list);

        void onFailed(String msg);
    }
}
