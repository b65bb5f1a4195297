/*
 * Fetches one goods item by id and returns the Goods that GoodsManager saved from the JSON
 * response.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.GoodsManager;
import com.rennoro.nuts.entity.greendao.Goods;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class GetGoodsByIdRequest extends BaseRequest<Goods> {

    /**
     * Created once per request and used only by processSuccess.
     */
    private GoodsManager mGoodsManager = new GoodsManager();


    private String mGoodsId;

    public GetGoodsByIdRequest(Context context , String goodsId , ExecuteCallback<Goods> executeCallback) {
        super(context , executeCallback);
        mGoodsId = goodsId;
    }

    @Override
    public String getUrl() {
        // The goods id is the last path segment, e.g. /api/goods/abc for an id of abc.
        return String.format("%s/api/goods/%s",
                AppConfiguration.HTTP_HOST,
                mGoodsId);
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }


    @Override
    public Goods processSuccess(Header[] headers, String response) {
        // The parsed and saved Goods is the value delivered to the caller.
        return mGoodsManager.insertOrReplaceWithJson(response);
    }
}
