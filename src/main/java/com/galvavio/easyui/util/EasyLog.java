/*
 * Wraps android.util.Log behind one static switch, which starts on and covers every tag; the
 * one-argument forms log under the tag "EasyUI".
 */
package com.galvavio.easyui.util;

import android.util.Log;

/**
 * Logcat output of the UI library; nothing is written while debug mode is off.
 */
public class EasyLog {
    private static final String TAG = "EasyUI";
    private static boolean debugMode = true;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debugMode) {
            // String.valueOf passes a null message on as the text "null".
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

    public static void e(String tag, String msg, Throwable e) {
        if (debugMode) {
            Log.e(tag, String.valueOf(msg), e);
        }
    }
}
