/*
 * Favorites a goods item with a bodiless POST to its fav path. On success it sets favorite to 1 on
 * the local record, using the entity passed in or loading one by id, and returns that record to
 * the callback.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.GoodsManager;
import com.rennoro.nuts.entity.greendao.Goods;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class PostFavGoodsRequest extends BaseRequest<Goods> {

    Goods mGoods;
    String mGoodsId;
    GoodsManager mGoodsManager = new GoodsManager();

    public PostFavGoodsRequest(Context context, Goods goods, ExecuteCallback<Goods> executeCallback) {
        super(context, executeCallback);
        mGoods = goods;
        // The id is copied from the entity right away, so the entity must be non-null.
        mGoodsId = mGoods.getId();
    }

    public PostFavGoodsRequest(Context context, String goodsId, ExecuteCallback<Goods> executeCallback) {
        super(context, executeCallback);
        mGoodsId = goodsId;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/goods/%s/fav", AppConfiguration.HTTP_HOST, mGoodsId);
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
    public Goods processSuccess(Header[] headers, String response) {
        if (mGoods == null) {
            // The lookup happens only after the server accepts the request, so a failed call never
            // touches the local store.
            mGoods = mGoodsManager.load(mGoodsId);
        }
        // The flag is set to 1 regardless of its earlier value, so repeating the request leaves
        // the same state.
        mGoods.setFavorite(1);
        mGoodsManager.update(mGoods);

        return mGoods;
    }

}
