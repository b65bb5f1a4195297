/*
 * Logs a user in by posting the mobile number and password as a JSON body to the public login
 * endpoint. It then parses the response into a User, stores it through UserManager and returns it.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.util.LogUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录获取用户信息请求
 */
public class LoginRequest extends BaseRequest<User> {
    private UserManager mUserManager = new UserManager();
    private String mMobile;
    private String mPassword;

    public LoginRequest(Context context, String mobile, String password, ExecuteCallback<User> executeCallback) {
        super(context, executeCallback);
        mMobile = mobile;
        mPassword = password;
        setRequestUseJson(true);
    }

    /**
     * Always true for login; what the flag changes is decided in BaseRequest.
     */
    @Override
    public boolean isSkipProcessFail() {
        return true;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/pub/login", AppConfiguration.HTTP_HOST);
    }

    /**
     * Form version of the same two fields. HttpClient reads it only when JSON mode is off, and the
     * constructor turns JSON mode on.
     */
    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("mobile", mMobile);
        params.add("password", mPassword);
        return params;
    }

    /**
     * On a JSONException the error is logged and null is returned instead of a body.
     */
    @Override
    public String getRequestJson() {
        JSONObject jsonParams = new JSONObject();
        String result = null;
        try {
            jsonParams.put("mobile", mMobile);
            jsonParams.put("password", mPassword);

            result = jsonParams.toString();
        } catch (JSONException e) {
            LogUtil.e(e.getMessage(), e);
        }
        return result;
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    /**
     * The parsed user is written to the local database before being handed back, so it is stored
     * even if the caller ignores the result.
     */
    @Override
    public User processSuccess(Header[] headers, String responseString) {
        User user = MyGson.build().fromJson(responseString, User.class);
        mUserManager.insertOrReplace(user);
        return user;
    }
}
