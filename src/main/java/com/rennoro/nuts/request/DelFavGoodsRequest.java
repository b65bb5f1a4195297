/*
 * Removes one goods item from favorites with a DELETE to its fav URL. On success it clears the
 * local favorite flag and returns the updated Goods.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.GoodsManager;
import com.rennoro.nuts.entity.greendao.Goods;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class DelFavGoodsRequest extends BaseRequest<Goods> {
    Goods mGoods;
    String mGoodsId;
    GoodsManager mGoodsManager = new GoodsManager();

    /**
     * Entity form: the passed Goods is modified in place and handed back to onSuccess.
     */
    public DelFavGoodsRequest(Context context, Goods goods, ExecuteCallback<Goods> callback) {
        super(context, callback);
        mGoods = goods;
        mGoodsId = mGoods.getId();
    }

    public DelFavGoodsRequest(Context context, String goodsId, ExecuteCallback<Goods> callback) {
        super(context, callback);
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
        return METHOD_DELETE;
    }

    @Override
    public Goods processSuccess(Header[] headers, String responseString) {
        // The id form loads the entity lazily and caches it in mGoods, so later calls reuse that
        // same object.
        if (mGoods == null) {
            mGoods = mGoodsManager.load(mGoodsId);
        }
        mGoods.setFavorite(0);
        mGoodsManager.update(mGoods);

        return mGoods;
    }
}
