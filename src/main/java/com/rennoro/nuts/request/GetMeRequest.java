/*
 * Fetches the logged-in user's profile from /api/me and returns the User saved by UserManager.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.User;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class GetMeRequest extends BaseRequest<User> {


    public GetMeRequest(Context context , ExecuteCallback<User> executeCallback) {
        super(context, executeCallback);

    }



    @Override
    public String getUrl() {
        return String.format("%s/api/me",
                AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        // No query parameters: the endpoint depends only on the request's session.
        return null;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public User processSuccess(Header[] headers, String response) {
        // A new manager per response; insertOrReplaceWithJson parses the JSON and saves the user
        // in one step.
        UserManager userManager = new UserManager();
        return userManager.insertOrReplaceWithJson(response);
    }

}
