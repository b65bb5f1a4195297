/*
 * Marks an activity as a favorite on the server with a bodiless POST, then sets its favorite flag
 * to 1 in the local store. The request can be built from an entity already in memory or from just
 * an id. In the id case, processSuccess loads the activity locally; if none is found, it updates
 * nothing and returns null.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class PostFavActivityRequest extends BaseRequest<Activity> {

    Activity mActivity;
    String mActivityId;
    ActivityManager mActivityManager = new ActivityManager();

    public PostFavActivityRequest(Context context, Activity activity, ExecuteCallback<Activity> executeCallback) {
        super(context, executeCallback);
        mActivity = activity;
        // The id is read at construction, so the entity passed in must be non-null.
        mActivityId = mActivity.getId();
    }

    public PostFavActivityRequest(Context context, String activityId, ExecuteCallback<Activity> executeCallback) {
        super(context, executeCallback);
        mActivityId = activityId;

    }

    @Override
    public String getUrl() {
        return String.format("%s/api/activity/%s/fav", AppConfiguration.HTTP_HOST, mActivityId);
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    @Override
    public Activity processSuccess(Header[] headers, String response) {
        // When an entity was given, that same object is changed, so callers holding it see
        // favorite = 1 without reloading.
        if (mActivity != null) {
            mActivity.setFavorite(1);
            mActivityManager.update(mActivity);
        } else {
            // The loaded row is kept in mActivity so the returned object is the updated one.
            mActivity = mActivityManager.load(mActivityId);
            if (mActivity != null) {
                mActivity.setFavorite(1);
                mActivityManager.update(mActivity);
            }
        }

        return mActivity;
    }
}
