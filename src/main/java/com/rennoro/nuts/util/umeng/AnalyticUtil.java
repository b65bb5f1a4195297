/*
 * Forwards activity resume and pause to the analytics agent, catching any Throwable so an
 * analytics failure is printed rather than thrown into the caller's lifecycle method.
 */
package com.rennoro.nuts.util.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class AnalyticUtil {
    public static void onResume(Context context) {
        try {
            MobclickAgent.onResume(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onPause(Context context) {
        try {
            MobclickAgent.onPause(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
