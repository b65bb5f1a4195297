/*
 * Sends a mobile number, new password and verification code as a JSON POST body to the public
 * password endpoint, and yields no result value. The constructor switches the request to JSON
 * mode, so the body comes from getRequestJson rather than from form parameters.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.util.LogUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重设密码
 */
public class ResetPwdRequest extends BaseRequest<Void> {

    private String mMobile;
    private String mPassword;
    private String mCode;

    /**
     * 重设密码
     *
     * @param context
     * @param mobile
     * @param password
     * @param code
     * @param executeCallback
     */
    public ResetPwdRequest(Context context,
                           String mobile, String password, String code,
                           ExecuteCallback<Void> executeCallback) {
        super(context, executeCallback);
        mMobile = mobile;
        mPassword = password;
        mCode = code;

        setRequestUseJson(true);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/pub/password", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        // No form parameters; the JSON body carries every field.
        return null;
    }

    @Override
    public String getRequestJson() {
        JSONObject jsonObject = new JSONObject();
        // Stays null if building the JSON fails, so a failed build yields a null body.
        String jsonString = null;
        try {
            // Example body: {"mobile":"m","password":"p","code":"c"}; put drops a key whose value
            // is null.
            jsonObject.put("mobile",mMobile);
            jsonObject.put("password",mPassword);
            jsonObject.put("code",mCode);
            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            LogUtil.e(e.getMessage(), e);
        }
        return jsonString;
    }

    @Override
    public int getMethod() {
        // Same method code as the other JSON requests in this package; the two code-sending
        // requests use METHOD_GET.
        return METHOD_POST;
    }

    @Override
    public Void processSuccess(Header[] headers, String response) {
        // Void result: the response body is not read.
        return null;
    }
}
