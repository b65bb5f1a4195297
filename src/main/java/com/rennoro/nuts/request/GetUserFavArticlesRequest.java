/*
 * Loads one page of the articles a given user has favorited, held as FavoritePageItem entities.
 * The user id goes in the path, and page and pageSize go as query parameters. processSuccess
 * stores the parsed items through the manager field. It then updates that user's favorite list
 * with their ids and a flag telling whether the page is past page 0.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.FavoritePageItemManager;
import com.rennoro.nuts.entity.greendao.FavoritePageItem;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GetUserFavArticlesRequest extends BaseRequest<List<FavoritePageItem>> {
    /**
     * Created with each request instance; the same manager both inserts the parsed items and
     * updates the favorite list.
     */
    private FavoritePageItemManager mFavoritePageItemManager = new FavoritePageItemManager();

    private String mUid;
    private int mPage;
    private int mPageSize;

    public GetUserFavArticlesRequest(Context context, String uid, int page, int pageSize, ExecuteCallback<List<FavoritePageItem>> executeCallback) {
        super(context, executeCallback);
        this.mUid = uid;
        this.mPage = page;
        this.mPageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/user/%s/fav/articles", AppConfiguration.HTTP_HOST, mUid);
    }


    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("page", String.valueOf(mPage));
        params.add("pageSize", String.valueOf(mPageSize));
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
    public List<FavoritePageItem> processSuccess(Header[] headers, String result) {
        List<FavoritePageItem> items = mFavoritePageItemManager.insertOrReplaceInTxWithJson(result);
        List<String> itemIds = new ArrayList<String>();
        for (FavoritePageItem item : items) {
            itemIds.add(item.getId());
        }
        // mPage > 0 decides the flag: a request for page 0 passes false, and page 1 or later
        // passes true. The item ids follow in the order the response listed them.
        mFavoritePageItemManager.updateUserFavoritePageItem(mUid, itemIds, mPage > 0);
        return items;
    }
}
