/*
 * Loads a page of activities, either for one user or for the general list with an optional type
 * filter. Which one depends on whether mUserId is null. The results are stored through
 * ActivityManager, and their ids are then filed under the user's posted or favorite list, or under
 * the home list for the type.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.util.StringUtil;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GetActivityRequest extends BaseRequest<List<Activity>> {

    private String mUserId ;
    private String mType;

    private long mSince;
    private long mUntil;
    private int mCount;



    /**
     * Leaves mType null, so this user's results are always filed as posted activities.
     */
    public GetActivityRequest(Context context, String userId, long since , long until , int count , ExecuteCallback<List<Activity>> executeCallback) {
        super(context, executeCallback);

        mUserId = userId;
        mSince = since;
        mUntil = until;
        mCount = count;
    }

    /**
     * 获取活动列表，可按类型筛选
     */
    public GetActivityRequest(Context context, long since, long until, int count, String type, ExecuteCallback<List<Activity>> executeCallback) {
        super(context, executeCallback);
        mType = type;
        mSince = since;
        mUntil = until;
        mCount = count;


    }



    @Override
    public String getUrl() {
        return mUserId == null ?
                String.format("%s/api/activity",
                        AppConfiguration.HTTP_HOST) :
                String.format("%s/api/user/%s/activities",
                        AppConfiguration.HTTP_HOST, mUserId);

    }

    @Override
    public RequestParams getRequestParams() {

        RequestParams params = new RequestParams();

        // type is left out when it is null or empty; since, until and count are always sent.
        if(mType != null && !"".equals(mType))
            params.add("type", mType);
        params.add("since", String.valueOf(mSince));
        params.add("until", String.valueOf(mUntil));
        params.add("count", String.valueOf(mCount));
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
    public List<Activity> processSuccess(Header[] headers, String response) {
        ActivityManager activityManager = new ActivityManager();
        List<Activity> activityList = activityManager.insertOrReplaceInTxWithJson(response);
        List<String> ids = new ArrayList<String>();
        for(Activity activity : activityList) {
            ids.add(activity.getId());
        }
        if(mUserId != null) {
            // A blank type or "1" files the ids as posted; any other value, such as "2", files
            // them as favorites.
            if(StringUtil.isBlank(mType) || mType.equals("1")) {
                activityManager.updateUserPostActivity(mUserId, ids, mUntil > 0);
            } else {
                activityManager.updateUserFavoriteActivity(mUserId, ids, mUntil > 0);
            }
        } else {
            // until为0、since大于0且只返回一条时，不更新活动列表
            if(mUntil != 0 || mSince <= 0 || ids.size() != 1) {
                activityManager.updateActivityHome(mType, ids, mUntil > 0);
            }
        }

        return activityList;
    }
}
