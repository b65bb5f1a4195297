/*
 * Removes one activity from favorites with a DELETE to that activity's fav URL. On success it sets
 * the activity's favorite flag to 0 locally and returns the updated Activity to the callback.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class DelFavActivityRequest extends BaseRequest<Activity> {
    Activity mActivity;
    String mActivityId;
    ActivityManager mActivityManager = new ActivityManager();

    /**
     * Entity form: the given object is changed in place, saved and returned.
     */
    public DelFavActivityRequest(Context context, Activity activity, ExecuteCallback<Activity> callback) {
        super(context, callback);
        mActivity = activity;
        mActivityId = mActivity.getId();
    }

    /**
     * Id form: the entity is loaded from ActivityManager only after the server reports success,
     * and any throw from that step becomes an onFailure report.
     */
    public DelFavActivityRequest(Context context, String activityId, ExecuteCallback<Activity> callback) {
        super(context, callback);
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
        return METHOD_DELETE;
    }

    @Override
    public Activity processSuccess(Header[] headers, String responseString) {
        if (mActivity != null) {
            mActivity.setFavorite(0);
            mActivityManager.update(mActivity);
        } else {
            // Keeps the loaded entity in mActivity, so a second call to processSuccess takes the
            // first branch.
            mActivity = mActivityManager.load(mActivityId);
            mActivity.setFavorite(0);
            mActivityManager.update(mActivity);
        }

        return mActivity;
    }
}
