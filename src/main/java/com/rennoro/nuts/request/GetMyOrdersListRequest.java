/*
 * Fetches a page of the current user's orders of one type. It stores them through OrderManager,
 * then records their ids under the current login id and that type.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.OrderManager;
import com.rennoro.nuts.entity.greendao.Order;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GetMyOrdersListRequest extends BaseRequest<List<Order>> {



    OrderManager mOrderManager = new OrderManager();


    private int mType;

    private long mSince;
    private long mUntil;

    /**
     * Values sent as the type parameter: 0 for goods orders and 1 for activity orders.
     */
    public static final int TYPE_GOODS = 0;
    public static final int TYPE_ACTIVITY = 1;

    private int mCount;



    /**
     * 获取当前用户的订单列表
     */
    public GetMyOrdersListRequest(Context context, int type, long until, int count, ExecuteCallback<List<Order>> executeCallback) {
        super(context, executeCallback);
        mType = type;
        mSince = 0;
        mUntil = until;
        mCount = count;
    }

    /**
     * 获取当前用户的订单列表
     */
    public GetMyOrdersListRequest(Context context, int type, long since, long until, int count, ExecuteCallback<List<Order>> executeCallback) {
        super(context, executeCallback);
        mType = type;
        mSince = since;
        mUntil = until;
        mCount = count;
    }


    @Override
    public String getUrl() {
        return String.format("%s/api/me/orders",
                AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        // The int type is sent as a string, e.g. TYPE_ACTIVITY becomes "1"; since, until and count
        // are always sent.
        params.add("type", String.valueOf(mType));
        params.add("since", String.valueOf(mSince));
        params.add("until", String.valueOf(mUntil));
        params.add("count", String.valueOf(mCount));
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
    public List<Order> processSuccess(Header[] headers, String response) {

        List<Order> orders = mOrderManager.insertOrReplaceInTxWithJson(response);
        // Ids keep the order of the parsed orders; an empty page still reaches updateUserOrder.
        List<String> ids = new ArrayList<String>();
        for(Order order : orders) {
            ids.add(order.getId());
        }
        // Ids are recorded under both the login id and mType, so goods and activity orders are
        // recorded separately. The last argument is true only when until > 0.
        mOrderManager.updateUserOrder(ConfigManager.getInstance().getCurrentLoginId(), mType, ids, mUntil > 0);
        return orders;
    }
}
