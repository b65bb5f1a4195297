/*
 * Posts a keyword search for activities and returns the matching activities after storing them
 * locally. The overridden hooks give the base request its URL, the POST method and a JSON body
 * built from the terms fixed at construction. processSuccess hands the raw response body to
 * ActivityManager.insertOrReplaceInTxWithJson, and the list it returns becomes this request's
 * result.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.util.LogUtil;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySearchRequest extends BaseRequest<List<Activity>> {
    /**
     * Search terms are captured once in the constructor and read every time the body is built.
     */
    private String mKeyword;
    private int mPage;
    private int mPageSize;

    public ActivitySearchRequest(Context context, String keyword, int page, int pageSize,
                                 ExecuteCallback<List<Activity>> executeCallback) {
        super(context, executeCallback);
        mKeyword = keyword;
        mPage = page;
        mPageSize = pageSize;

    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getUrl()
     */
    @Override
    public String getUrl() {
        return String.format("%s/api/search/activity", AppConfiguration.HTTP_HOST);
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#isRequestUseJson()
     */
    @Override
    public boolean isRequestUseJson() {
        return true;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getRequestJson()
     */
    @Override
    public String getRequestJson() {
        String json = null;
        // Body example: keyword run, page 2, pageSize 20 gives {"q":"run","page":2,"pageSize":20};
        // a null keyword leaves q out, because org.json put with a null value removes the key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("q", mKeyword);
            jsonObject.put("page", mPage);
            jsonObject.put("pageSize", mPageSize);
            json = jsonObject.toString();
        } catch (JSONException ex) {
            LogUtil.e(ex.getMessage(), ex);
        }
        return json;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getRequestParams()
     */
    @Override
    public RequestParams getRequestParams() {
        // Null because the search terms travel in the JSON body instead of form parameters.
        return null;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getMethod()
     */
    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#isSkipProcessFail()
     */
    @Override
    public boolean isSkipProcessFail() {
        // Answers the base request's isSkipProcessFail hook with true, as each search request in
        // this package does.
        return true;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#processSuccess(org.apache.http.Header[], java.lang.String)
     */
    @Override
    public List<Activity> processSuccess(Header[] headers, String response) {
        // A new manager is created per response; the list it parses and writes is returned as the
        // result.
        ActivityManager mgr = new ActivityManager();
        return mgr.insertOrReplaceInTxWithJson(response);
    }

}
