/**
 * Stand-in for the Alipay SDK's PayTask (not served by any registry): there is no Alipay here to
 * take the payment, so every pay() answers unpaid, as the SDK does when the user cancels
 * (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
