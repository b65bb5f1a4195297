/*
 * Changes an order's status on the server by posting {"status": n} to that order's status path. On
 * success it writes the same status into the local order record and returns it. The stored status
 * is the one requested, not a value read from the response. The order can be supplied as an entity
 * or by id; with an id, it is loaded locally only after the server call succeeds.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.OrderManager;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.util.LogUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class PostUpdateOrderStatusRequest extends BaseRequest<Order> {

    Order mOrder;
    String mOrderId;
    int mStatus;
    OrderManager mOrderManager = new OrderManager();

    public PostUpdateOrderStatusRequest(Context context, Order order, int status, ExecuteCallback<Order> executeCallback) {
        super(context, executeCallback);
        mOrder = order;
        // The id is copied from the order at construction, so the order must be non-null.
        mOrderId = mOrder.getId();
        mStatus = status;
        setRequestUseJson(true);
    }

    public PostUpdateOrderStatusRequest(Context context, String orderId, int status, ExecuteCallback<Order> executeCallback) {
        super(context, executeCallback);
        mOrderId = orderId;
        mStatus = status;
        setRequestUseJson(true);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/order/%s/status", AppConfiguration.HTTP_HOST, mOrderId);
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public String getRequestJson() {
        JSONObject jo = new JSONObject();
        String json = null;
        try {
            // The status is sent as a JSON number; for example, status 3 gives the body
            // {"status":3}.
            jo.put("status", mStatus);

            json = jo.toString();
        } catch (JSONException e) {
            LogUtil.e(e.getMessage(), e);
        }

        // This is null only if put threw; the exception is logged.
        return json;
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    @Override
    public Order processSuccess(Header[] headers, String response) {
        // Only the id constructor leaves mOrder null, so only that path reads the order from the
        // local store.
        if (mOrder == null) {
            mOrder = mOrderManager.load(mOrderId);
        }
        // The requested status is applied locally, so the local row matches what was sent even if
        // the response holds other data.
        mOrder.setStatus(mStatus);
        mOrderManager.update(mOrder);

        return mOrder;
    }

}
