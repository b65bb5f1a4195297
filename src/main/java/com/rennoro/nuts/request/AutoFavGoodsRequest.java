/*
 * Toggles the current login's favorite on one goods item. The goods item's favorite flag picks
 * POST or DELETE on one fav URL. On success the flag is flipped, the login's favorite goods list
 * and the goods row are updated, and, if enabled, a broadcast is built here and sent through the
 * application context. The flag is read before the call and again after it, so it must stay
 * unchanged in between; processSuccess then flips it.
 */
package com.rennoro.nuts.request;

import android.content.Context;
import android.content.Intent;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.GoodsManager;
import com.rennoro.nuts.entity.greendao.Goods;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class AutoFavGoodsRequest extends BaseRequest<Goods> {
    private Goods mGoods;
    /**
     * Controls the broadcast; the constructor without the flag sets it to true.
     */
    boolean mNotifyChanged;
    /**
     * Reused by processSuccess for the favorite list and the row update.
     */
    private GoodsManager mGoodsManager = new GoodsManager();

    public AutoFavGoodsRequest(Context context, Goods mGoods,
                               ExecuteCallback<Goods> executeCallback) {
        super(context, executeCallback);
        this.mGoods = mGoods;
        this.mNotifyChanged = true;
    }

    public AutoFavGoodsRequest(Context context, Goods mGoods, boolean notifyChanged,
                               ExecuteCallback<Goods> executeCallback) {
        super(context, executeCallback);
        this.mGoods = mGoods;
        this.mNotifyChanged = notifyChanged;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getUrl()
     */
    @Override
    public String getUrl() {
        // Both branches build the same URL; the flag only changes the method in getMethod.
        return mGoods.getFavorite() == 0 ?
                String.format("%s/api/goods/%s/fav", AppConfiguration.HTTP_HOST, mGoods.getId()) :
                String.format("%s/api/goods/%s/fav", AppConfiguration.HTTP_HOST, mGoods.getId());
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
        return mGoods.getFavorite() == 0 ? METHOD_POST : METHOD_DELETE;
    }

    @Override
    public Goods processSuccess(Header[] headers, String response) {

        // Example: favorite 0 becomes 1 and the id is prepended to the login's favorite goods; any
        // nonzero value becomes 0 and the id is removed.
        if (mGoods.getFavorite() == 0)//post favorite. changed to favorited
        {
            mGoods.setFavorite(1);
            mGoodsManager.prependUserFavoriteGoods(ConfigManager.getInstance().getCurrentLoginId(), mGoods.getId());
        } else {
            mGoods.setFavorite(0);
            mGoodsManager.deleteUserFavoriteGoods(ConfigManager.getInstance().getCurrentLoginId(), mGoods.getId());
        }

        // Saved after the flip, so the stored flag equals the one put in the broadcast.
        mGoodsManager.update(mGoods);

        if (mNotifyChanged) {
            // Receivers match on this action string and read the id and favorite extras, where
            // favorite is the new value.
            Intent intent = new Intent("com.rennoro.nuts.ACTION_GOODS_FAVORITE_CHANGED");
            intent.putExtra("id", mGoods.getId());
            intent.putExtra("favorite", mGoods.getFavorite());
            MyApp.getContext().sendBroadcast(intent);
        }
        return mGoods;
    }

}
