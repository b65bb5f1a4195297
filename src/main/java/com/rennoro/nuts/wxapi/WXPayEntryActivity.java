/*
 * Hands WeChat's pay answer to WxpayUtil and then closes. Intents arrive through onCreate, or
 * through onNewIntent when this screen is already running. Each one goes to handleIntent, which
 * calls back onResp, and only a COMMAND_PAY_BY_WX answer reaches the waiting callback.
 */
package com.rennoro.nuts.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rennoro.nuts.util.wxpay.WxpayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调: WeChat opens this screen with the pay answer; it passes errCode 0 (paid) or any
 * other code (failed / cancelled) to WxpayUtil and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses WxpayUtil's app id, which sendPayReq replaces with the server's appid when present,
        // so it is the id the last PayReq was sent with.
        mApi = WXAPIFactory.createWXAPI(this, WxpayUtil.getInstance().getAppId());
        // A rejected intent leads to no callback here, so the screen finishes at once rather than
        // staying open empty.
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current for this reused instance.
        setIntent(intent);
        if (!mApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // onPayResult clears its callback as it reads it, so a repeated answer reaches the
            // waiting screen at most once.
            WxpayUtil.getInstance().onPayResult(resp.errCode == BaseResp.ErrCode.ERR_OK);
        }
        finish();
    }
}
