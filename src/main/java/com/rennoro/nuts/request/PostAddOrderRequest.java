/*
 * Shared order request for both goods and activity orders. The constructor takes every order field
 * plus a type, and getRequestJson turns them into one JSON body posted to the order endpoint. On
 * success, OrderManager parses the response, stores the order and returns it.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.OrderManager;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.StringUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加订单请求
 */
public class PostAddOrderRequest extends BaseRequest<Order> {
    private String mGid;
    private int mStatus;
    private float mPrice;
    private int mQuantity;
    private String mName;
    private String mMobile;
    private String mAddress;
    private int mAge;
    private String mGender;
    private String mCode;
    private String mMemo;
    /**
     * Sent as type; the subclasses pass 0 for goods and 1 for activities.
     */
    private int mType;

    private OrderManager mOrderManager = new OrderManager();

    public PostAddOrderRequest(Context context, int type, String gid, int status, float price, int quantity, String name, String address, String mobile, int age, String gender, String code, String memo, ExecuteCallback<Order> executeCallback) {
        super(context, executeCallback);
        mType = type;
        mGid = gid;
        mStatus = status;
        mPrice = price;
        mQuantity = quantity;
        mName = name;
        mAddress = address;
        mMobile = mobile;
        mAge = age;
        mGender = gender;
        mCode = code;
        mMemo = memo;
        setRequestUseJson(true);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/order", AppConfiguration.HTTP_HOST);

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
    public String getRequestJson() {
        JSONObject jsonParams = new JSONObject();
        String result = null;
        try {
            // Type, gid, status, price, quantity, name, address and mobile are always put.
            // org.json still drops a key whose value is null, as with the null address of an
            // activity order.
            jsonParams.put("type", mType);
            jsonParams.put("gid", mGid);
            jsonParams.put("status", mStatus);
            LogUtil.e("put price : " + mPrice);
            jsonParams.put("price", mPrice);
            LogUtil.e("add price " + mPrice);
            jsonParams.put("quantity", mQuantity);
            jsonParams.put("name", mName);
            jsonParams.put("address", mAddress);
            jsonParams.put("mobile", mMobile);
            // Age is sent only when non-zero, gender and code only when non-null, and memo only
            // when not blank. For example, a goods order with age 0 ends its body at mobile, with
            // no age, gender, code or memo.
            if (mAge != 0) {
                jsonParams.put("age", mAge);
            }
            if (mGender != null) {
                jsonParams.put("gender", mGender);
            }
            if (mCode != null) {
                jsonParams.put("code", mCode);
            }
            if (!StringUtil.isBlank(mMemo)) {
                jsonParams.put("memo", mMemo);
            }
            result = jsonParams.toString();
        } catch (JSONException e) {
            LogUtil.e(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Parsing and storage are both done by OrderManager, and whatever it returns is handed back
     * unchanged.
     */
    @Override
    public Order processSuccess(Header[] headers, String responseString) {
        return mOrderManager.insertOrReplaceWithJson(responseString);
    }
}
