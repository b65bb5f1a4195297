/*
 * Builds a goods order of type 0 and quantity 1 through the shared order request. Age 0 and null
 * gender, code and memo keep those keys out of the JSON body.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.entity.greendao.Order;

/**
 * 添加商品订单请求
 */
public class PostAddGoodsOrderRequest extends PostAddOrderRequest {

    // 订单类型 0：商品
    public PostAddGoodsOrderRequest(Context context, String gid, float price, String name, String address, String mobile, ExecuteCallback<Order> executeCallback) {
        super(context, 0, gid, 0, price, 1, name, address, mobile, 0, null, null, null, executeCallback);
    }

    /**
     * Same as the other constructor, but lets the caller choose the status instead of 0.
     */
    public PostAddGoodsOrderRequest(Context context, String gid, int status, float price, String name, String address, String mobile, ExecuteCallback<Order> executeCallback) {
        super(context, 0, gid, status, price, 1, name, address, mobile, 0, null, null, null, executeCallback);
    }
}
