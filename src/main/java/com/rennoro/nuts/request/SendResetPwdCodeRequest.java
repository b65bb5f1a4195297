/*
 * Requests a password-reset verification code for a mobile number through a GET with a single
 * mobile parameter; success yields no value.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 发送去设密码验证码
 */
public class SendResetPwdCodeRequest extends BaseRequest<Void> {

    /**
     * Package-private, unlike the private fields of the sibling requests; set once in the
     * constructor.
     */
    String mMobile;

    public SendResetPwdCodeRequest(Context context, String mobile,ExecuteCallback<Void> executeCallback) {
        super(context, executeCallback);
        mMobile = mobile;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/pub/mobile/passwd/reset/code", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.add("mobile",mMobile);
        return requestParams;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public Void processSuccess(Header[] headers, String response) {
        // The response body is ignored; callers learn only whether the request succeeded.
        return null;
    }
}
