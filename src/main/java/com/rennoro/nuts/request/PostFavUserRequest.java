/*
 * Sends a bodiless POST to a user's fav path and, on success, sets that user's sub status to 1 in
 * the local store. It works from either a user entity or a user id. The result type is Void, so
 * the callback receives null and must reread the user if it needs the new status.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.User;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class PostFavUserRequest extends BaseRequest<Void> {

    private User mUser;
    private String mUserId;
    private UserManager mUserManager = new UserManager();

    public PostFavUserRequest(Context context, User user, ExecuteCallback<Void> executeCallback) {
        super(context, executeCallback);
        mUser = user;
        // The id is read from the entity at construction, which needs a non-null user.
        mUserId = mUser.getId();
    }

    public PostFavUserRequest(Context context, String userId, ExecuteCallback<Void> executeCallback) {
        super(context, executeCallback);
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
        return METHOD_POST;
    }

    @Override
    public Void processSuccess(Header[] headers, String response) {
        if (mUser != null) {
            mUser.setSubStatus(1);
            // insertOrReplace is used instead of update, so the row is written even when the
            // passed entity was never stored locally.
            mUserManager.insertOrReplace(mUser);
        } else {
            // With only an id, the user is read from the local store after the server call
            // succeeds.
            User user = mUserManager.load(mUserId);
            user.setSubStatus(1);
            mUserManager.insertOrReplace(user);
        }

        return null;
    }

}
