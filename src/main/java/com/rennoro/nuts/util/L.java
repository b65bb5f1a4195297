/*
 * Error-level logging shortcut that reads LogUtil.allowLog on every call, so turning that flag off
 * silences this class too; a null message is logged as "null".
 */
package com.rennoro.nuts.util;

import android.util.Log;

/**
 * 调试日志的简写, 跟随 LogUtil.allowLog
 */
public class L {

    private static final String TAG = "Nuts";

    public static void e(String msg) {
        if (LogUtil.allowLog) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (LogUtil.allowLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
