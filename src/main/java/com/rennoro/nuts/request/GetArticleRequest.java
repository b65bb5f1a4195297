/*
 * Fetches one article by id and returns the Article stored by ArticleManager from the response
 * JSON.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ArticleManager;
import com.rennoro.nuts.entity.greendao.Article;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class GetArticleRequest extends BaseRequest<Article> {


    private ArticleManager mArticleManager = new ArticleManager();

    private String mArticleId ;

    public GetArticleRequest(Context context, String articleId, ExecuteCallback<Article> executeCallback) {
        super(context, executeCallback);
        mArticleId = articleId;
    }

    @Override
    public String getUrl() {
        // The article id is the last path segment, with no query parameters.
        return String.format("%s/api/article/%s",
                AppConfiguration.HTTP_HOST,
                mArticleId);
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public boolean isSkipProcessFail() {
        // Reports true to BaseRequest for this request, as the message, order and activity list
        // requests also do.
        return true;
    }

    @Override
    public Article processSuccess(Header[] headers, String response) {

        // The manager parses and saves the response in one step; its return value is the
        // callback's result.
        return mArticleManager.insertOrReplaceWithJson(response);
    }
}
