/*
 * Posts profile changes as JSON to the me endpoint, sending only the fields a caller has set.
 * Callers build the request, call any of the setters, then execute it; the body is assembled from
 * the fields at the time getRequestJson runs. The reply is parsed into a User, cached through
 * UserManager and returned.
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
 * 修改用户资料
 */
public class UpdateProfileRequest extends BaseRequest<User> {
    /**
     * Each field starts null, meaning not set; a setter given null leaves that field out of the
     * body, so this request cannot send an explicit null.
     */
    private String mNick = null;
    private String mIcon = null;
    private String mDesc = null;
    private String mSignature = null;
    private String mWeibo = null;
    /**
     * Integer rather than int, so that null can mean not set.
     */
    private Integer mShowSocialInfo = null;

    private UserManager mUserManager = new UserManager();

    public UpdateProfileRequest(Context context, ExecuteCallback<User> executeCallback) {
        super(context, executeCallback);

        setRequestUseJson(true);
    }

    public void setNick(String nick) {
        this.mNick = nick;
    }

    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public void setSignature(String signature) {
        this.mSignature = signature;
    }

    public void setWeibo(String weibo) {
        this.mWeibo = weibo;
    }

    public void setShowSocialInfo(Integer showSocialInfo) {
        this.mShowSocialInfo = showSocialInfo;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/me", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public String getRequestJson() {
        JSONObject jsonObject = new JSONObject();
        String jsonString = null;
        try {
            //只传有值的字段
            if (mNick != null) {
                jsonObject.put("nick",mNick);
            }

            if (mIcon!= null) {
                jsonObject.put("icon",mIcon);
            }

            if (mDesc!= null) {
                jsonObject.put("desc",mDesc);
            }

            if (mSignature != null) {
                jsonObject.put("signature",mSignature);
            }

            if (mWeibo != null) {
                jsonObject.put("weibo",mWeibo);
            }

            if (mShowSocialInfo != null) {
                // Sent as a string: setShowSocialInfo(1) yields "showSocialInfo":"1", not a
                // number.
                jsonObject.put("showSocialInfo",mShowSocialInfo.toString());
            }

            // With only setNick("a") called the body is {"nick":"a"}; with no setter called it is
            // {}.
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
        // Handled the same way as a login reply: parse, cache, then return.
        User user = MyGson.build().fromJson(response, User.class);
        //更新成功，缓存起来
        mUserManager.insertOrReplace(user);
        return user;
    }
}
