/*
 * Fetches one user's profile by a GET to a path holding that user's id. It returns the entity that
 * UserManager parses from the response and stores.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.User;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class GetUserRequest extends BaseRequest<User> {
    private String mId;

    public GetUserRequest(Context context, String id, ExecuteCallback<User> executeCallback) {
        super(context, executeCallback);
        this.mId = id;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/user/%s", AppConfiguration.HTTP_HOST, mId);
    }

    @Override
    public RequestParams getRequestParams() {
        // No query parameters are sent; the id in the path alone selects the user.
        return null;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public User processSuccess(Header[] headers, String result) {
        UserManager manager = new UserManager();
        return manager.insertOrReplaceWithJson(result);
    }
}
