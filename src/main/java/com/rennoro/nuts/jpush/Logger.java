/*
 * Wraps android.util.Log so that push logging is gated by one static flag.
 */
package com.rennoro.nuts.jpush;

import android.util.Log;

/**
 * 推送相关日志,只在 DEBUG 打开时输出。
 */
public class Logger {

    /**
     * Public and mutable: setting it to false silences both methods for every caller.
     */
    public static boolean DEBUG = true;

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, msg);
    }
}
