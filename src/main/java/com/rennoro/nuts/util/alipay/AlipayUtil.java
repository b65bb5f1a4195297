/*
 * Runs a payment: pay builds a key="value" order string, calls the blocking PayTask.pay on a new
 * thread, then posts the parsed result status back through a main-looper Handler. There a status
 * equal to "9000" calls onAlipaySuccess, and anything else, including a null or unparseable
 * result, calls onAlipayFail, so the callback always runs on the main thread.
 */
package com.rennoro.nuts.util.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付: builds the order string, hands it to the Alipay SDK on a worker thread and reports
 * "9000" (paid) as success, every other result status as failure, on the main thread.
 */
public class AlipayUtil {

    private static final String RESULT_PAID = "9000";

    private Activity mActivity;
    private ExecuteCallback mCallback;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public AlipayUtil(Activity activity, ExecuteCallback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    /**
     * @param outTradeNo 订单号
     * @param subject    商品名称
     * @param body       商品描述
     * @param price      金额（元）
     */
    public void pay(String outTradeNo, String subject, String body, String price) {
        final String orderInfo = getOrderInfo(outTradeNo, subject, body, price);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payment flow returns, which is why it runs off the
                // main thread; the Activity stays referenced until then.
                PayTask payTask = new PayTask(mActivity);
                final String result = payTask.pay(orderInfo, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.equals accepts null, so a missing status simply fails the
                        // comparison.
                        if (TextUtils.equals(getResultStatus(result), RESULT_PAID)) {
                            mCallback.onAlipaySuccess();
                        } else {
                            mCallback.onAlipayFail();
                        }
                    }
                });
            }
        }).start();
    }

    private String getOrderInfo(String outTradeNo, String subject, String body, String price) {
        // Each value is wrapped in double quotes, and the fields are joined with & in this fixed
        // order.
        return "out_trade_no=\"" + outTradeNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"";
    }

    /**
     * Reads {9000} out of "resultStatus={9000};memo={...};result={...}".
     */
    static String getResultStatus(String result) {
        if (result == null) {
            return null;
        }
        // For "resultStatus={6001};memo={};result={}" the first part matches, and stripping the
        // braces gives "6001".
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus=")) {
                return part.substring("resultStatus=".length()).replace("{", "").replace("}", "");
            }
        }
        return null;
    }

    public interface ExecuteCallback {
        void onAlipaySuccess();

        void onAlipayFail();
    }
}
