/*
 * Shows a toast from the application context stored by EasyUI, always on the main thread, and
 * holds a debug flag that callers can set and read.
 */
package com.galvavio.easyui.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galvavio.easyui.EasyUI;

/**
 * Shows toasts with the application context; safe to call from any thread.
 */
public class ToastUtil {
    private static boolean debugMode = true;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void toast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void toast(final String msg, final int duration) {
        // Empty text, or a missing context because EasyUI.init has not run, shows nothing.
        if (CheckTool.isEmpty(msg) || EasyUI.ctx == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(EasyUI.ctx, msg, duration).show();
        } else {
            // From another thread the toast is posted to the main looper, so it appears after that
            // thread's current work.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(EasyUI.ctx, msg, duration).show();
                }
            });
        }
    }
}
