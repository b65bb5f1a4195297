/*
 * Registers an account. The mobile number, verification code, nickname and password are posted as
 * a JSON body. The user object in the response is parsed with the app's Gson setup, saved with
 * insertOrReplace and returned.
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

public class PostRegister extends BaseRequest<User> {

    String mMobile;
    String mCode;
    String mNick;
    String mPassword;

    /**
     * The manager is created with each request and is used only to store the registered user.
     */
    UserManager mUserManager = new UserManager();

    public PostRegister(Context context, String mobile, String code, String nick, String password, ExecuteCallback<User> executeCallback) {
        super(context, executeCallback);

        mMobile = mobile;
        mCode = code;
        mNick = nick;
        mPassword = password;

        setRequestUseJson(true);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/pub/reg", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public String getRequestJson() {
        JSONObject jo = new JSONObject();
        String json = null;
        try {
            // org.json's put drops a key whose value is null, so a missing argument is absent from
            // the body rather than sent as null.
            jo.put("mobile", mMobile);
            jo.put("code", mCode);
            jo.put("nick", mNick);
            jo.put("password", mPassword);

            json = jo.toString();
        } catch (JSONException e) {
            LogUtil.e(e.getMessage(), e);
        }

        // This is null only if a put threw; the exception is logged.
        return json;
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    @Override
    public User processSuccess(Header[] headers, String response) {

        // Parsing goes straight from the response string to a User through MyGson, instead of
        // through the manager's JSON helper used by other requests.
        User user = MyGson.build().fromJson(response, User.class);
        // insertOrReplace means re-registering with an id that is already stored overwrites the
        // local row.
        mUserManager.insertOrReplace(user);

        return user;
    }
}
