/*
 * Posts to the alarm endpoint of one activity with no body, then marks the locally stored activity
 * with reminder 1 and saves it. Callers pass either the Activity itself or only its id; with only
 * the id, the activity is loaded from the database on success.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 闹钟提醒
 */
public class PostActivityAlarmRequest extends BaseRequest<Activity> {
    String mActivityId;
    Activity mActivity;
    ActivityManager mActivityManager = new ActivityManager();

    /**
     * The activity must be non-null here because its id is read immediately.
     */
    public PostActivityAlarmRequest(Context context, Activity activity, ExecuteCallback<Activity> executeCallback) {
        super(context, executeCallback);
        mActivity = activity;
        mActivityId = mActivity.getId();
    }

    public PostActivityAlarmRequest(Context context, String activityId, ExecuteCallback<Activity> executeCallback) {
        super(context, executeCallback);
        mActivityId = activityId;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/activity/%s/alarm", AppConfiguration.HTTP_HOST, mActivityId);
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
    public Activity processSuccess(Header[] headers, String responseString) {
        // Loading happens only for the id-only constructor. If the activity is not in the local
        // database, nothing is updated and null is returned.
        if (mActivity == null) {
            mActivity = mActivityManager.load(mActivityId);
        }

        if (mActivity == null) {
            return null;
        }

        mActivity.setReminder(1);
        mActivityManager.update(mActivity);
        return mActivity;
    }
}
