/*
 * Loads one page of the activities a given user has favorited. The user id goes in the path, and
 * page and pageSize go as query parameters. processSuccess stores the parsed activities through
 * ActivityManager. It then updates that user's favorite-activity id list, passing whether this
 * page comes after page 0.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GetUserFavActivitiesRequest extends BaseRequest<List<Activity>> {
    private String mUid;
    private int mPage;
    private int mPageSize;

    public GetUserFavActivitiesRequest(Context context, String uid, int page, int pageSize, ExecuteCallback<List<Activity>> executeCallback) {
        super(context, executeCallback);
        this.mUid = uid;
        this.mPage = page;
        this.mPageSize = pageSize;
    }

    @Override
    public String getUrl() {
        // The user id is formatted into the path as given, so each user gets a distinct endpoint.
        return String.format("%s/api/user/%s/fav/activities", AppConfiguration.HTTP_HOST, mUid);
    }


    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("page", String.valueOf(mPage));
        params.add("pageSize", String.valueOf(mPageSize));
        return params;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public boolean isSkipProcessFail() {
        return true;
    }

    @Override
    public List<Activity> processSuccess(Header[] headers, String result) {
        ActivityManager activityManager = new ActivityManager();
        List<Activity> activities = activityManager.insertOrReplaceInTxWithJson(result);
        List<String> activityIds = new ArrayList<String>();
        for (Activity activity : activities) {
            activityIds.add(activity.getId());
        }
        // The flag is mPage > 0: page 0 or any negative page passes false, and page 2 passes true.
        // The ids reach the manager in response order.
        activityManager.updateUserFavoriteActivity(mUid, activityIds, mPage > 0);
        return activities;
    }
}
