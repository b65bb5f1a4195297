package com.rennoro.nuts.util.wxpay;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.request.HttpClient;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONObject;

/**
 * 微信支付: asks the server for the prepay parameters of an order, sends the PayReq to WeChat and
 * hears the answer through WXPayEntryActivity (errCode 0 = paid). When WeChat is missing or does
 * not take the request, the order stays unpaid and the callback hears a failure.
 */
public class WxpayUtil {

    private static WxpayUtil sInstance;

    private String mAppId = "YOUR_WECHAT_APP_ID";
    private ExecuteCallback mCallback;

    public static synchronized WxpayUtil getInstance() {
        if (sInstance == null) {
            sInstance = new WxpayUtil();
        }
        return sInstance;
    }

    public String getAppId() {
        return mAppId;
    }

    public void pay(final Activity activity, OrderModel order, ExecuteCallback callback) {
        mCallback = callback;
        NutsLoading.getInstance().wechatPay(activity, order.getId(), new RequestCallback<JsonObject>() {
            @Override
            public void requestCallBack(boolean isLocal, int code, JsonObject data, String message) {
                sendPayReq(activity, code == 200 ? data : null);
            }
        });
    }

    /**
     * The older screens (signed in through the older login) ask the prepay through the older layer.
     */
    public void pay(final Activity activity, String orderId, ExecuteCallback callback) {
        mCallback = callback;
        HttpClient.addAsyncRequest(new PostPrepayOrderRequest(activity, orderId, new com.rennoro.nuts.request.ExecuteCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                sendPayReq(activity, data == null ? null : new JsonParser().parse(data.toString()).getAsJsonObject());
            }

            @Override
            public void onFailure(boolean isHandle, String responseString, Throwable throwable) {
                onPayResult(false);
            }

            @Override
            public void onCancel() {
                onPayResult(false);
            }
        }));
    }

    private void sendPayReq(Activity activity, JsonObject data) {
        if (data == null) {
            onPayResult(false);
            return;
        }
        if (data.has("appid")) {
            mAppId = getString(data, "appid");
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), mAppId);
        api.registerApp(mAppId);
        PayReq req = new PayReq();
        req.appId = mAppId;
        req.partnerId = getString(data, "partnerid");
        req.prepayId = getString(data, "prepayid");
        req.packageValue = getString(data, "package");
        req.nonceStr = getString(data, "noncestr");
        req.timeStamp = getString(data, "timestamp");
        req.sign = getString(data, "sign");
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            onPayResult(false);
        }
    }

    /**
     * The WeChat answer (from WXPayEntryActivity, or a failed send) goes to the waiting screen once.
     */
    public void onPayResult(boolean paid) {
        ExecuteCallback callback = mCallback;
        mCallback = null;
        if (callback == null) {
            return;
        }
        if (paid) {
            callback.onWechatPaySuccess();
        } else {
            callback.onWechatPayFail();
        }
    }

    private static String getString(JsonObject data, String key) {
        JsonElement element = data.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    public interface ExecuteCallback {
        void onWechatPaySuccess();

        void onWechatPayFail();
    }
}
