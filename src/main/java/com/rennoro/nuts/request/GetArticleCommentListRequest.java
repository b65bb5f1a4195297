/*
 * Fetches a page of comments for one article. It saves them in one transaction through
 * ArticleCommentManager, then records their ids against the article, noting whether until was
 * positive.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ArticleCommentManager;
import com.rennoro.nuts.entity.greendao.ArticleComment;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GetArticleCommentListRequest extends BaseRequest<List<ArticleComment>> {


    String mArticleId;

    /**
     * Sent as the until query parameter and reused to build the flag passed to
     * updateArticleComment.
     */
    long mUntil;

    int mCount;


    public GetArticleCommentListRequest(Context context ,
                                        String articleId ,
                                        long until ,
                                        int count ,
                                        ExecuteCallback<List<ArticleComment>> executeCallback) {
        super(context, executeCallback);
        mArticleId = articleId;
        mUntil = until;
        mCount = count;
    }


    @Override
    public String getUrl() {
        return String.format("%s/api/article/%s/comments",
                AppConfiguration.HTTP_HOST, mArticleId);
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        // Both values are always sent, with 0 sent as "0".
        params.add("until", String.valueOf(mUntil));
        params.add("count", String.valueOf(mCount));
        return params;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }



    @Override
    public List<ArticleComment> processSuccess(Header[] headers, String response) {
        ArticleCommentManager articleCommentManager = new ArticleCommentManager();
        List<ArticleComment> articleComments = articleCommentManager.insertOrReplaceInTxWithJson(response);
        // The ids follow the order of the parsed comments; an empty page gives an empty list that
        // is still passed on.
        List<String> ids = new ArrayList<String>();
        for(ArticleComment commentTmp : articleComments) {
            ids.add(commentTmp.getId());
        }

        // The last argument is true only for until > 0, e.g. false for until 0 and true for until
        // 900.
        articleCommentManager.updateArticleComment(mArticleId, ids, mUntil > 0);

        return articleComments;
    }
}
