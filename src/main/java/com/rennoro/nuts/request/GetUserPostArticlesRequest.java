/*
 * Loads a user's posted articles within a since/until window, limited by a count, and stores them
 * through ArticleManager. It then updates that user's posted-article id list. Two constructors
 * exist, and the shorter one fixes since at 0 so that only until bounds the window. All three
 * values go as query parameters.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ArticleManager;
import com.rennoro.nuts.entity.greendao.Article;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GetUserPostArticlesRequest extends BaseRequest<List<Article>> {
    private String mUserId;
    private long mSince;
    private long mUntil;
    private int mCount;

    public GetUserPostArticlesRequest(Context context, String userId, long since, long until, int count, ExecuteCallback<List<Article>> executeCallback) {
        super(context, executeCallback);
        this.mUserId = userId;
        this.mSince = since;
        this.mUntil = until;
        this.mCount = count;
    }

    public GetUserPostArticlesRequest(Context context, String userId, long until, int count, ExecuteCallback<List<Article>> executeCallback) {
        super(context, executeCallback);
        this.mUserId = userId;
        // since is still sent, as since=0, because getRequestParams always adds all three values.
        this.mSince = 0;
        this.mUntil = until;
        this.mCount = count;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/user/%s/articles", AppConfiguration.HTTP_HOST, mUserId);
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("since", String.valueOf(mSince));
        params.add("until", String.valueOf(mUntil));
        params.add("count", String.valueOf(mCount));
        return params;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public boolean isSkipProcessFail() {
        return true;
    }

    @Override
    public List<Article> processSuccess(Header[] headers, String result) {
        ArticleManager articleManager = new ArticleManager();
        List<Article> articles = articleManager.insertOrReplaceInTxWithJson(result);
        List<String> articleIds = new ArrayList<String>();
        for (Article a : articles) {
            articleIds.add(a.getId());
        }
        // Here the flag is mUntil > 0 instead of a page number. until=0 passes false and
        // until=1500 passes true. The article ids follow in response order.
        articleManager.updateUserPostArticle(mUserId, articleIds, this.mUntil > 0);

        return articles;
    }
}
