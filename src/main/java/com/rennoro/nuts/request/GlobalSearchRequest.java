/*
 * Runs a keyword search by POST, with the keyword in a JSON body rather than in query parameters.
 * GlobalSearchResultManager builds the returned GlobalSearchResult from the response.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.GlobalSearchResultManager;
import com.rennoro.nuts.entity.GlobalSearchResult;
import com.rennoro.nuts.util.LogUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalSearchRequest extends BaseRequest<GlobalSearchResult> {

    private String mKeyword;

    public GlobalSearchRequest(Context context, String keyword, ExecuteCallback<GlobalSearchResult> executeCallback) {
        super(context, executeCallback);
        mKeyword = keyword;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/search", AppConfiguration.HTTP_HOST);
    }

    @Override
    public boolean isRequestUseJson() {
        return true;
    }

    @Override
    public String getRequestJson() {
        // The body is a single object such as {"q":"tea"}. A null keyword makes JSONObject.put
        // drop the key, which gives {}.
        JSONObject root = new JSONObject();
        try {
            root.put("q", mKeyword);
            return root.toString();
        } catch (JSONException e) {
            // On a JSONException the error is logged and the method falls through to return null
            // as the body.
            LogUtil.e(e.getMessage(), e);
        }
        return null;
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
    public boolean isSkipProcessFail() {
        return true;
    }

    @Override
    public GlobalSearchResult processSuccess(Header[] headers, String result) {
        GlobalSearchResultManager manager = new GlobalSearchResultManager();
        return manager.insertWithJson(result);
    }
}
