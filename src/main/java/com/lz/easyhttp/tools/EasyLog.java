/*
 * Wraps Logcat behind one switch: while debugMode is false, no d or e call writes anything.
 */
package com.lz.easyhttp.tools;

import android.util.Log;

/**
 * Logcat output of the http library.
 */
public class EasyLog {
    private static final String TAG = "EasyHttp";
    /**
     * On by default, so logs appear until setDebugMode(false) is called.
     */
    private static boolean debugMode = true;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debugMode) {
            // String.valueOf turns a null message into the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (debugMode) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        if (debugMode) {
            Log.e(tag, String.valueOf(msg), t);
        }
    }
}
