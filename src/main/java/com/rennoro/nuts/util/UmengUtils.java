/*
 * Rate-limits Umeng update checks: an unforced call within 600000 ms (10 minutes) of the last
 * accepted one returns early, so a call 5 minutes after the first is skipped.
 */
package com.rennoro.nuts.util;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;

public class UmengUtils {

	//2次check update的时间间隔10分钟
	private static final int CHECK_APP_UPDATE_INTERVAL = 10*60*1000;
	
	public static long lastCheckAppUpdateTime = 0;
	
	public static void checkUpdate(Context context) {
		checkUpdate(false,context);
	}
	
	public static void checkUpdate(boolean isForce,Context context) {
		long now = System.currentTimeMillis();
		if (!isForce && now - lastCheckAppUpdateTime < CHECK_APP_UPDATE_INTERVAL)
			return;
		lastCheckAppUpdateTime = now;
		
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(context);
	}
	
}
