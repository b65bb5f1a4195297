package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * Asks for a registration code to be sent to the given mobile number.
 */
public class PostSendRegCodeRequest extends BaseRequest<Void> {

    private String mMobile;

    public PostSendRegCodeRequest(Context context, String mobile, ExecuteCallback<Void> executeCallback) {
        super(context, executeCallback);
        mMobile = mobile;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/pub/mobile/reg/code", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        // The number goes in request parameters, not a JSON body, which fits METHOD_GET here
        // instead of the METHOD_POST used by the other requests.
        params.add("mobile", mMobile);
        return params;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public Void processSuccess(Header[] headers, String response) {
        return null;
    }

}
