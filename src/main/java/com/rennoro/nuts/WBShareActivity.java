/*
 * Receives Weibo share results, taking all behaviour from the Umeng callback activity.
 */
package com.rennoro.nuts;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
