/*
 * Tagged wrappers over android.util.Log that drop every message while the public static allowLog
 * flag is false. Each level converts the message with String.valueOf, so a null message is printed
 * as "null".
 */
package com.rennoro.nuts.util;

import android.util.Log;

/**
 * 日志: allowLog 为 false 时不输出 (AppConfiguration 加载时关掉)
 */
public class LogUtil {

    /**
     * Read on every log call, so a change takes effect at once for this class and for L.
     */
    public static boolean allowLog = true;

    private static final String TAG = "Nuts";

    public static void v(String msg) {
        if (allowLog) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (allowLog) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (allowLog) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        if (allowLog) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (allowLog) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg, Throwable tr) {
        if (allowLog) {
            Log.e(TAG, String.valueOf(msg), tr);
        }
    }
}
