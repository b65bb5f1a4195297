/*
 * Sends a bodiless POST to the public logout endpoint and returns null on success. It clears no
 * local data itself and carries no parameters or JSON body.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class PostLogoutRequest extends BaseRequest<Void> {

    public PostLogoutRequest(Context context, ExecuteCallback<Void> executeCallback) {
        super(context, executeCallback);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/pub/logout", AppConfiguration.HTTP_HOST);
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
        // The response is ignored, and the callback gets null.
        return null;
    }


}
