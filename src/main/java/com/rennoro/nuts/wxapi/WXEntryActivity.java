/*
 * Umeng's WeChat callback activity; onResp only forwards each WeChat response to the superclass
 * handling.
 */
package com.rennoro.nuts.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
    }
}
