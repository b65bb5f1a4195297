/*
 * Describes a request whose URL carries one order id under /weixin/order/ on the configured host.
 * It sends no request parameters, and it turns a successful response body into a JSONObject.
 */
package com.rennoro.nuts.util.wxpay;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.request.BaseRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class PostPrepayOrderRequest extends BaseRequest<JSONObject> {

    String mOrderId;

    public PostPrepayOrderRequest(Context context, String orderId, ExecuteCallback<JSONObject> callback) {
        super(context, callback);
        mOrderId = orderId;
    }

    @Override
    public String getUrl() {
        // The id is inserted as given, without escaping. For example, "123" gives HTTP_HOST +
        // "/weixin/order/123", and a null id gives ".../order/null".
        return String.format("%s/weixin/order/%s", AppConfiguration.HTTP_HOST, mOrderId);
    }

    @Override
    public RequestParams getRequestParams()  {
        return null;
    }

    @Override
    public int getMethod() {

        return 1;
    }

    @Override
    public JSONObject processSuccess(Header [] headers,  String responseStr) {
        JSONObject data = null;
        try {
            data = new JSONObject(responseStr);
        }catch(JSONException e){
            // an unparsable response yields null
        }
        return data;
    }
}
