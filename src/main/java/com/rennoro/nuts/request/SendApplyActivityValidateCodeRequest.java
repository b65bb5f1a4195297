/*
 * Asks the server to send a verification code for an activity application to the given mobile
 * number, as a GET with the number in the query parameters.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 申请活动发送验证码
 */
public class SendApplyActivityValidateCodeRequest extends BaseRequest<Void> {

    private String mMobile;

    public SendApplyActivityValidateCodeRequest(Context context, String mobile, ExecuteCallback<Void> executeCallback) {
        super(context, executeCallback);
        mMobile = mobile;

    }

    @Override
    public String getUrl() {
        return String.format("%s/api/pub/mobile/apply/activity/code", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams requestParams = new RequestParams();
        // The only request data; with GET it travels in the URL query.
        requestParams.add("mobile", mMobile);
        return requestParams;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public Void processSuccess(Header[] headers, String response) {
        // Success carries no value; the response body is ignored.
        return null;
    }
}
