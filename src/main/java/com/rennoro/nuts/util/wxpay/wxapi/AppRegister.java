/*
 * Registers the app with WeChat each time this receiver gets a broadcast; the intent is ignored,
 * and a new API object is created per call.
 */
package com.rennoro.nuts.util.wxpay.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		
		IWXAPI api = WXAPIFactory.createWXAPI(context, null);

// 		将该app注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");
	}
	
}
