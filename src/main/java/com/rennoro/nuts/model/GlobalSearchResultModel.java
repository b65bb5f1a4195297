/*
 * Holds the results of a global search, grouped into articles, columns, users, activities and live
 * entries, with a total count for most groups. Gson annotations map the JSON count keys onto the
 * total fields. Most list getters return an empty list instead of null. A static method runs the
 * search by keyword and passes the outcome to a `SearchResultCallback`.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchResultModel {

    @SerializedName("articleCount")
    private int articleTotal;
    @SerializedName("collumnCount")
    private int collumnTotal;
    @SerializedName("liveCount")
    private int LiveTotal;
    @SerializedName("activityCount")
    private int activityTotal;
    private List<ArticleModel> articles;
    private List<ColumnModel> columns;
    private List<UserModel> users;
    private List<ActivityModel> activities;
    private List<LiveModel> lives;
    @SerializedName("userCount")
    private int userTotal;


    /**
     * Unlike the other list getters, this one returns null when no columns were sent.
     */
    public List<ColumnModel> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnModel> columns) {
        this.columns = columns;
    }

    public int getCollumnTotal() {
        return collumnTotal;
    }

    public void setCollumnTotal(int collumnTotal) {
        this.collumnTotal = collumnTotal;
    }

    public List<UserModel> getUsers() {
        // The empty list built for a null field is not stored, so anything added to it is lost.
        return users == null ? new ArrayList<UserModel>() : users;
    }

    public void setUsers(List<UserModel> users) {
        this.users = users;
    }

    /**
     * Reads the `lives` field, which has no setter here and is filled only through
     * deserialization.
     */
    public List<LiveModel> getLiveModels() {
        return lives == null ? new ArrayList<LiveModel>() : lives;
    }

    public List<ActivityModel> getActivities() {
        return activities == null ? new ArrayList<ActivityModel>() : activities;
    }

    public void setActivities(List<ActivityModel> activities) {
        this.activities = activities;
    }

    public int getUserTotal() {
        return userTotal;
    }

    public void setUserTotal(int userTotal) {
        this.userTotal = userTotal;
    }

    /**
     * Filled from the JSON key `liveCount` through the annotation on `LiveTotal`.
     */
    public int getLiveTotal() {
        return this.LiveTotal;
    }

    public void setLiveTotal(int liveTotal) {
        this.LiveTotal = liveTotal;
    }

    public int getActivityTotal() {
        return activityTotal;
    }

    public void setActivityTotal(int activityTotal) {
        this.activityTotal = activityTotal;
    }

    public List<ArticleModel> getArticles() {
        return articles == null ? new ArrayList<ArticleModel>() : articles;
    }

    public void setArticles(List<ArticleModel> articles) {
        this.articles = articles;
    }

    public int getArticleTotal() {
        return articleTotal;
    }

    public void setArticleTotal(int articleTotal) {
        this.articleTotal = articleTotal;
    }


    /**
     * Forwards the search key and progress view to `getSearchResult`; any code other than
     * `REQUEST_OK` reports only the error message, and a success passes the parsed model and the
     * `localData` flag through.
     */
    public static void getSearchResult(Context context, String key, View progressView, final SearchResultCallback searchResultCallback) {
        NutsLoading.getInstance().getSearchResult(context, key, progressView, new RequestCallback<GlobalSearchResultModel>() {
            @Override
            public void requestCallBack(boolean localData, int code, GlobalSearchResultModel result, String err) {
                if (NutsRequest.REQUEST_OK != code) {
                    searchResultCallback.onFailed(err);
                } else {
                    searchResultCallback.onSuccess(localData, result);
                }
            }
        });
    }

    /**
     * `getSearchResult` calls exactly one of these methods for each response its `RequestCallback`
     * receives.
     */
    public interface SearchResultCallback {
        void onFailed(String failedMessage);

        void onSuccess(boolean localData, GlobalSearchResultModel globalSearchResultModel);
    }
}
