/*
 * Fetches one activity by id, stores the server's JSON through ActivityManager and hands the
 * stored Activity to the callback.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class GetActivityByIdRequest extends BaseRequest<Activity> {


    String mId;

    private ActivityManager mActivityManager = new ActivityManager();

    public GetActivityByIdRequest(Context context, String id , ExecuteCallback<Activity> executeCallback) {
        super(context, executeCallback);
        mId = id;
    }


    @Override
    public String getUrl() {
        // The id goes into the path as given, so an id of abc gives HTTP_HOST followed by
        // /api/activity/abc; no query parameters are sent.
        return String.format("%s/api/activity/%s",
                AppConfiguration.HTTP_HOST, mId);
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }



    @Override
    public Activity processSuccess(Header[] headers, String response) {
        // The manager parses and saves the response, and its returned Activity is the result the
        // caller gets.
        return mActivityManager.insertOrReplaceWithJson(response);
    }
}
