/*
 * Favorites an article with a bodiless POST to that article's fav path, then sets favorite to 1 on
 * the local copy and returns it. The request accepts either an entity or an id. With an id, the
 * article is loaded from the local store only once the server call succeeds. Failure handling is
 * passed straight to the base class.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ArticleManager;
import com.rennoro.nuts.entity.greendao.Article;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class PostFavArticleRequest extends BaseRequest<Article> {

    Article mArticle;
    private String mArticleId;
    ArticleManager mArticleManager = new ArticleManager();

    public PostFavArticleRequest(Context context, Article article, ExecuteCallback<Article> executeCallback) {
        super(context, executeCallback);
        mArticle = article;
        // The id is taken from the entity at construction, so a null entity is not accepted here.
        mArticleId = mArticle.getId();
    }

    public PostFavArticleRequest(Context context, String articleId, ExecuteCallback<Article> executeCallback) {
        super(context, executeCallback);
        mArticleId = articleId;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/article/%s/fav", AppConfiguration.HTTP_HOST, mArticleId);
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
    public Article processSuccess(Header[] headers, String response) {
        // Only the id constructor leaves mArticle null, so only that path reads from the local
        // store. The loaded object is then kept for the return value.
        if (mArticle == null) {
            mArticle = mArticleManager.load(mArticleId);
        }
        mArticle.setFavorite(1);
        mArticleManager.update(mArticle);

        return mArticle;
    }

    @Override
    public boolean processFailure(Throwable throwable) {
        // Delegates unchanged; the boolean result comes from BaseRequest.
        return super.processFailure(throwable);
    }

}
