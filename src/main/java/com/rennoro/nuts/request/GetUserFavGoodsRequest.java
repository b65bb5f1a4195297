/*
 * Loads one page of the goods a given user has favorited. The user id goes in the path, and page
 * and pageSize go as query parameters. processSuccess stores the parsed goods through
 * GoodsManager. It then updates that user's favorite-goods id list, with a flag telling whether
 * the page is past page 0.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.GoodsManager;
import com.rennoro.nuts.entity.greendao.Goods;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GetUserFavGoodsRequest extends BaseRequest<List<Goods>> {

    /**
     * One manager per request instance, used for both the insert and the favorite-list update.
     */
    private GoodsManager mGoodsManager = new GoodsManager();
    private String mUid;
    private int mPage;
    private int mPageSize;

    public GetUserFavGoodsRequest(Context context, String uid, int page, int pageSize, ExecuteCallback<List<Goods>> executeCallback) {
        super(context, executeCallback);
        this.mUid = uid;
        this.mPage = page;
        this.mPageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/user/%s/fav/goods", AppConfiguration.HTTP_HOST, mUid);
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
    public List<Goods> processSuccess(Header[] headers, String result) {
        List<Goods> goodsList = mGoodsManager.insertOrReplaceInTxWithJson(result);
        List<String> goodsIds = new ArrayList<String>();
        for (Goods goods : goodsList) {
            goodsIds.add(goods.getId());
        }
        // The flag is mPage > 0, so page 0 passes false and page 3 passes true. The goods ids
        // follow in response order.
        mGoodsManager.updateUserFavoriteGoods(mUid, goodsIds, mPage > 0);
        return goodsList;
    }
}
