/*
 * Builds an activity order by passing order type 1 to the shared order request, with status 0 and
 * no address.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.entity.greendao.Order;

/**
 * 活动订单请求
 */
public class PostAddActivityOrderRequest extends PostAddOrderRequest {

    public PostAddActivityOrderRequest(Context context, String gid, float price, int quantity, String name, String mobile, int age, String gender, String code, String memo, ExecuteCallback<Order> executeCallback) {
        // 订单类型 1：活动
        super(context, 1, gid, 0, price, quantity,  name, null, mobile, age, gender, code, memo, executeCallback);
    }

    /**
     * Always true for activity orders; PostAddOrderRequest itself does not override this.
     */
    @Override
    public boolean isSkipProcessFail() {
        return true;
    }
}
