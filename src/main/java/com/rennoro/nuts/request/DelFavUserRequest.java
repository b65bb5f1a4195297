/*
 * Removes one user from favorites with a DELETE to that user's fav URL. On success it sets the
 * user's subStatus to 0 locally; the callback receives no value.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.User;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class DelFavUserRequest extends BaseRequest<Void> {
    private User mUser;
    private String mUserId;
    private UserManager mUserManager = new UserManager();

    /**
     * Entity form: the given User is changed in place and written back.
     */
    public DelFavUserRequest(Context context, User user, ExecuteCallback<Void> callback) {
        super(context, callback);
        mUser = user;
        mUserId = mUser.getId();
    }

    public DelFavUserRequest(Context context, String userId, ExecuteCallback<Void> callback) {
        super(context, callback);
        mUserId = userId;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/user/%s/fav", AppConfiguration.HTTP_HOST, mUserId);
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
    public Void processSuccess(Header[] headers, String responseString) {
        // The write uses insertOrReplace rather than update. A user loaded by id is not kept in
        // mUser, so every call loads the user again.
        if (mUser != null) {
            mUser.setSubStatus(0);
            mUserManager.insertOrReplace(mUser);
        } else {
            User u = mUserManager.load(mUserId);
            u.setSubStatus(0);
            mUserManager.insertOrReplace(u);
        }

        return null;
    }
}
