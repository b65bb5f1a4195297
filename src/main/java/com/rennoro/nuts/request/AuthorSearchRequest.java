/*
 * Posts a keyword search for authors and returns the matching users after storing them locally.
 * The overridden hooks give the base request its URL, the POST method and a JSON body of keyword,
 * page and page size fixed at construction. processSuccess hands the response body to
 * UserManager.insertOrReplaceInTxWithJson, and the list it returns becomes the result.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.util.LogUtil;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorSearchRequest extends BaseRequest<List<User>> {
    /**
     * Search terms are captured once in the constructor and reused each time the body is built.
     */
    private String mKeyword;
    private int mPage;
    private int mPageSize;

    public AuthorSearchRequest(Context context, String keyword, int page, int pageSize,
                               ExecuteCallback<List<User>> executeCallback) {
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
        return String.format("%s/api/search/author", AppConfiguration.HTTP_HOST);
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
        JSONObject jsonObject = new JSONObject();
        String json = null;
        try {
            // Example: keyword anna, page 0, pageSize 15 gives
            // {"q":"anna","page":0,"pageSize":15}; a null keyword drops q, since org.json removes
            // a key put with null.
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
        // Null because the terms travel in the JSON body.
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
        // Answers the base request's isSkipProcessFail hook with true.
        return true;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#processSuccess(org.apache.http.Header[], java.lang.String)
     */
    @Override
    public List<User> processSuccess(Header[] headers, String response) {
        // A new manager per response; its parsed and stored user list is the result.
        UserManager mgr = new UserManager();
        return mgr.insertOrReplaceInTxWithJson(response);
    }

}
