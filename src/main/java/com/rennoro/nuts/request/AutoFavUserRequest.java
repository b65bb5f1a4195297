/*
 * Toggles the current login's subscription to another user, using the user's subStatus instead of
 * a favorite flag. subStatus 0 sends POST and anything else sends DELETE to one fav URL. On
 * success the status is flipped, the user's favorite count is adjusted by one, the login's
 * favorite user list and the user row are updated, and, if enabled, UserManager broadcasts the
 * change with the whole user object.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.User;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class AutoFavUserRequest extends BaseRequest<User> {
    User mUser;
    /**
     * Controls the broadcast; the constructor without the flag sets it to true.
     */
    boolean mNotifyChanged;
    UserManager mUserManager = new UserManager();

    public AutoFavUserRequest(Context context, User mUser,
                              ExecuteCallback<User> executeCallback) {
        super(context, executeCallback);
        this.mUser = mUser;
        this.mNotifyChanged = true;
    }

    public AutoFavUserRequest(Context context, User mUser, boolean notifyChanged,
                              ExecuteCallback<User> executeCallback) {
        super(context, executeCallback);
        this.mUser = mUser;
        this.mNotifyChanged = notifyChanged;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getUrl()
     */
    @Override
    public String getUrl() {
        return String.format("%s/api/user/%s/fav", AppConfiguration.HTTP_HOST, mUser.getId());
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
        // POST when not subscribed and DELETE otherwise.
        return mUser.getSubStatus() == 0 ? METHOD_POST : METHOD_DELETE;
    }

    @Override
    public User processSuccess(Header[] headers, String response) {
        // Example: subStatus 0 with favCount 5 becomes subStatus 1 and favCount 6, and the id is
        // prepended; subStatus 1 with favCount 6 goes back to 0 and 5, and the id is removed.
        if (mUser.getSubStatus() == 0)//post favorite. changed to favorited
        {
            mUser.setSubStatus(1);
            mUser.setFavCount(mUser.getFavCount() + 1);
            mUserManager.prependUserFavoriteUser(ConfigManager.getInstance().getCurrentLoginId(), mUser.getId());
        } else {
            mUser.setSubStatus(0);
            mUser.setFavCount(mUser.getFavCount() - 1);
            mUserManager.deleteUserFavoriteUser(ConfigManager.getInstance().getCurrentLoginId(), mUser.getId());
        }

        // Saved after both fields change, so the row holds the new status and count.
        mUserManager.update(mUser);
        if (mNotifyChanged) {
            UserManager.sendSubStatusChangedBroadcast(mUser, mUser.getSubStatus());
        }
        return mUser;
    }

}
