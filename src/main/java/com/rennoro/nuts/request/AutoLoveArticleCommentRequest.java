/*
 * Toggles the current login's love on an article comment. isLove picks DELETE when already loved
 * and POST otherwise, against one love URL. On success the raw response body is passed to setLove,
 * so the stored state follows the server's reply, and the comment row is then saved.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ArticleCommentManager;
import com.rennoro.nuts.entity.greendao.ArticleComment;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class AutoLoveArticleCommentRequest extends BaseRequest<ArticleComment> {
    ArticleComment mArticleComment;

    public AutoLoveArticleCommentRequest(Context context, ArticleComment mArticleComment,
                                         ExecuteCallback<ArticleComment> executeCallback) {
        super(context, executeCallback);
        this.mArticleComment = mArticleComment;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getUrl()
     */
    @Override
    public String getUrl() {
        // One URL for both directions; getMethod alone chooses love or unlove.
        return String.format("%s/api/article/comment/%s/love", AppConfiguration.HTTP_HOST, mArticleComment.getId());
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getRequestParams()
     */
    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getMethod()
     */
    @Override
    public int getMethod() {
        // POST when not yet loved and DELETE when already loved.
        return mArticleComment.isLove() ? METHOD_DELETE : METHOD_POST;
    }

    @Override
    public ArticleComment processSuccess(Header[] headers, String response) {
        // The response string goes straight to setLove; nothing is flipped locally.
        mArticleComment.setLove(response);

        ArticleCommentManager articleCommentManager = new ArticleCommentManager();
        // The save follows setLove, so the row holds the state derived from the response.
        articleCommentManager.update(mArticleComment);

        return mArticleComment;
    }

}
