/*
 * Toggles the current login's favorite on one article. The article's favorite flag picks POST or
 * DELETE on a single fav URL. On success the flag is flipped, the login's favorite page items are
 * updated, the article row is saved, and a favorite-changed broadcast is sent if enabled. The flag
 * is read before the call and again after it, so it must not change in between; processSuccess
 * then flips it.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ArticleManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.FavoritePageItemManager;
import com.rennoro.nuts.entity.greendao.Article;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class AutoFavArticleRequest extends BaseRequest<Article> {
    private Article mArticle;
    /**
     * Controls the broadcast in processSuccess; the constructor without the flag sets it to true.
     */
    boolean mNotifyChanged;
    ArticleManager mArticleManager = new ArticleManager();

    public AutoFavArticleRequest(Context context, Article mArticle,
                                 ExecuteCallback<Article> executeCallback) {
        super(context, executeCallback);
        this.mArticle = mArticle;
        this.mNotifyChanged = true;
    }

    public AutoFavArticleRequest(Context context, Article mArticle, boolean notifyChanged,
                                 ExecuteCallback<Article> executeCallback) {
        super(context, executeCallback);
        this.mArticle = mArticle;
        this.mNotifyChanged = notifyChanged;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getUrl()
     */
    @Override
    public String getUrl() {
        // Both branches yield the same URL; the flag only affects the HTTP method.
        return mArticle.getFavorite() == 0 ?
                String.format("%s/api/article/%s/fav", AppConfiguration.HTTP_HOST, mArticle.getId()) :
                String.format("%s/api/article/%s/fav", AppConfiguration.HTTP_HOST, mArticle.getId());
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
        // POST when not yet favorited and DELETE otherwise.
        return mArticle.getFavorite() == 0 ? METHOD_POST : METHOD_DELETE;
    }

    @Override
    public Article processSuccess(Header[] headers, String response) {
        // Favorite page items are kept by a separate manager, created fresh for each response.
        FavoritePageItemManager favoritePageItemManager = new FavoritePageItemManager();
        // Example: favorite 0 becomes 1 and the whole article object is prepended, so the page
        // item can use its fields; any nonzero value becomes 0 and only the id is needed to
        // delete.
        if (mArticle.getFavorite() == 0)//post favorite. changed to favorited
        {
            mArticle.setFavorite(1);
            favoritePageItemManager.prependUserFavoriteArticle(ConfigManager.getInstance().getCurrentLoginId(), mArticle);
        } else {
            mArticle.setFavorite(0);
            favoritePageItemManager.deleteUserFavoriteArticle(ConfigManager.getInstance().getCurrentLoginId(), mArticle.getId());
        }

        // Saving after the flip keeps the stored flag equal to the broadcast value.
        mArticleManager.update(mArticle);
        if (mNotifyChanged) {
            // The broadcast sends the id and the new flag.
            ArticleManager.sendFavoriteChangedBroadcast(mArticle.getId(), mArticle.getFavorite());
        }
        return mArticle;
    }

}
