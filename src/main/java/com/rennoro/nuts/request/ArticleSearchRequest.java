/*
 * Posts an article search and returns the matching articles after storing them locally. One
 * keyword serves two kinds of search: a flag fixed at construction decides whether it is sent as a
 * category or as a free-text query. The overridden hooks give the base request its URL, the POST
 * method and the JSON body, and processSuccess passes the response body to
 * ArticleManager.insertOrReplaceInTxWithJson and returns its list.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ArticleManager;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.util.LogUtil;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleSearchRequest extends BaseRequest<List<Article>> {
    private String mKeyword;
    private int mPage;
    private int mPageSize;
    /**
     * Chooses the JSON key for the keyword: cat when true, q when false.
     */
    private boolean byCategory;

    public ArticleSearchRequest(Context context, boolean byCategory, String keyword, int page,
                                int pageSize, ExecuteCallback<List<Article>> executeCallback) {
        super(context, executeCallback);
        this.byCategory = byCategory;
        mKeyword = keyword;
        mPage = page;
        mPageSize = pageSize;

    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getUrl()
     */
    @Override
    public String getUrl() {
        return String.format("%s/api/search/article", AppConfiguration.HTTP_HOST);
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
        try {
            // Example: byCategory true, keyword food, page 1, pageSize 10 gives
            // {"cat":"food","page":1,"pageSize":10}; with false the same keyword goes under q, and
            // only one of the two keys is ever sent.
            if (byCategory) {
                jsonObject.put("cat", mKeyword);
            } else {
                jsonObject.put("q", mKeyword);
            }
            jsonObject.put("page", mPage);
            jsonObject.put("pageSize", mPageSize);
            return jsonObject.toString();
        } catch (JSONException ex) {
            LogUtil.e(ex.getMessage(), ex);
        }
        return null;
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
    public List<Article> processSuccess(Header[] headers, String response) {
        // A new manager per response; its parsed and stored list is the request's result.
        ArticleManager mgr = new ArticleManager();
        return mgr.insertOrReplaceInTxWithJson(response);
    }

}
