/*
 * Toggles the current login's favorite on one activity. The activity's favorite flag picks POST to
 * add or DELETE to remove at the same URL. On success the flag is flipped, the login's favorite
 * list and the activity row are updated, and a favorite-changed broadcast is sent unless disabled.
 * getMethod reads the flag before the call and processSuccess reads it after, so the flag must not
 * change in between; because processSuccess flips it, running the same request twice would undo
 * the first run.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class AutoFavActivityRequest extends BaseRequest<Activity> {
    private Activity mActivity;
    /**
     * Decides whether processSuccess sends the favorite-changed broadcast; the constructor without
     * the flag sets it to true.
     */
    private boolean mIsNotifyChanged;
    /**
     * Shared by processSuccess for both the favorite list change and the row update.
     */
    ActivityManager mActivityManager = new ActivityManager();

    public AutoFavActivityRequest(Context context, Activity activity,
                                  ExecuteCallback<Activity> executeCallback) {
        super(context, executeCallback);
        mActivity = activity;
        mIsNotifyChanged = true;
    }

    public AutoFavActivityRequest(Context context, Activity activity, boolean isNotifyChanged,
                                  ExecuteCallback<Activity> executeCallback) {
        super(context, executeCallback);
        mActivity = activity;
        mIsNotifyChanged = isNotifyChanged;
    }


    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getUrl()
     */
    @Override
    public String getUrl() {
        // Both branches build the same URL; only getMethod depends on the favorite flag.
        return mActivity.getFavorite() == 0 ?
                String.format("%s/api/activity/%s/fav", AppConfiguration.HTTP_HOST, mActivity.getId()) :
                String.format("%s/api/activity/%s/fav", AppConfiguration.HTTP_HOST, mActivity.getId());
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getRequestParams()
     */
    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getMethod()
     */
    @Override
    public int getMethod() {
        // POST when not yet favorited and DELETE otherwise.
        return mActivity.getFavorite() == 0 ? METHOD_POST : METHOD_DELETE;
    }

    @Override
    public Activity processSuccess(Header[] headers, String response) {

        // Example: favorite 0 means the POST succeeded, so the flag becomes 1 and the id is
        // prepended to the login's favorites; any nonzero value sets 0 and removes the id.
        if(mActivity.getFavorite() == 0)//post favorite. changed to favorited
        {
            mActivity.setFavorite(1);
            mActivityManager.prependUserFavoriteActivity(ConfigManager.getInstance().getCurrentLoginId(), mActivity.getId());
        }
        else {
            mActivity.setFavorite(0);
            mActivityManager.deleteUserFavoriteActivity(ConfigManager.getInstance().getCurrentLoginId(), mActivity.getId());
        }

        // The row is saved after the flip, so the stored flag matches the one broadcast next.
        mActivityManager.update(mActivity);
        if(mIsNotifyChanged) {
            // The broadcast carries the new flag value, not the old one.
            ActivityManager.sendFavoriteChangedBroadcast(mActivity.getId(), mActivity.getFavorite());
        }
        return mActivity;
    }

}
