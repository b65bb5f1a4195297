/*
 * Removes several users from favorites with a POST whose JSON body is {"ids":[...]}. On success it
 * deletes the same ids from the current user's local favorite users through UserManager.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.util.LogUtil;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatchDelFavUserRequest extends BaseRequest<Void> {
    private List<String> mIds;
    private UserManager mUserManager = new UserManager();

    public BatchDelFavUserRequest(Context context, List<String> ids, ExecuteCallback<Void> callback) {
        super(context, callback);
        mIds = ids;
        // JSON mode makes the handler log getRequestJson rather than the null params when the
        // request fails.
        setRequestUseJson(true);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/user/remove/fav", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public String getRequestJson() {
        // For ids p and q the body is {"ids":["p","q"]}. If building throws, the error is logged
        // and null is returned.
        String requestJson = null;
        JSONObject jsonParams = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (String id : mIds) {
                jsonArray.put(id);
            }
            jsonParams.put("ids", jsonArray);
            requestJson = jsonParams.toString();
        } catch (JSONException e) {
            LogUtil.e(e.getMessage(), e);
        }
        return requestJson;
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    @Override
    public Void processSuccess(Header[] headers, String responseString) {
        // The current login id is read from the stored Config when the response is processed.
        String currentLoginId = ConfigManager.getInstance().loadSingle().getCurrentLoginId();
        mUserManager.deleteUserFavoriteUsers(currentLoginId, mIds);
        return null;
    }
}
