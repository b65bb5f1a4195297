/*
 * Logs a user in through a third-party account by posting nickname, avatar URL, source code and
 * account id as JSON. On success the response is parsed into a User, written to the local user
 * store through UserManager and handed back as the result.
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
 * 三方登陆
 */
public class ThirdPartyLoginRequest extends BaseRequest<User> {
    private String mNick;
    private String mIconUrl;

    /** 1-微博 */
    public static final int WEIBO = 1;
    /** 2-微信 */
    public static final int WEIXIN = 2;
    /** 来源 */
    private int mSource;

    private String mId;

    /**
     * One store helper per request, used only in processSuccess.
     */
    private UserManager mUserManager = new UserManager();


    public ThirdPartyLoginRequest(Context context,
                                  String nick, String iconUrl, int source, String id,
                                  ExecuteCallback<User> executeCallback) {
        super(context, executeCallback);
        mNick = nick;
        mIconUrl = iconUrl;
        mSource = source;
        mId = id;

        setRequestUseJson(true);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/pub/thirdParty/login", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        // Returns an empty parameter set rather than null; the JSON body carries the data.
        return new RequestParams();
    }

    @Override
    public String getRequestJson() {
        JSONObject jsonObject = new JSONObject();
        String jsonString = null;
        try {
            jsonObject.put("nick",mNick);
            jsonObject.put("iconUrl",mIconUrl);
            // Written as a JSON number, for example 2 for WEIXIN, not as a string.
            jsonObject.put("source",mSource);
            jsonObject.put("id",mId);
            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            LogUtil.e(e.getMessage(), e);
        }
        return jsonString;
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    @Override
    public User processSuccess(Header[] headers, String response) {
        // Parsing happens before caching, so the stored row is the same object returned here.
        User user = MyGson.build().fromJson(response, User.class);
        //登录成功，缓存起来
        mUserManager.insertOrReplace(user);
        return user;
    }
}
