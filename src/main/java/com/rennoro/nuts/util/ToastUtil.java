/*
 * Shows toast messages from any thread by posting to the main looper and reusing a single Toast,
 * so a new message replaces the text of the one on screen instead of queuing behind it. The Toast
 * is built from the application context, and the lock on synObj guards the shared field.
 */
package com.rennoro.nuts.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    private static Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast = null;
    private static Object synObj = new Object();

    public static void showMessage(final Context context, final String msg) {
        showMessage(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final Context context, final int msg) {
        showMessage(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final Context context, final CharSequence msg, final int len) {
        // A null or empty message only logs a warning, and nothing is posted.
        if (msg == null || msg.equals("")) {
            LogUtil.w("[ToastUtils] response message is null.");
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (synObj) {
                        if (toast != null) {
                            toast.setText(msg);
                            toast.setDuration(len);
                        } else {
                            toast = Toast.makeText(context.getApplicationContext(), msg, len);
                        }
                        toast.show();
                    }
                }
            });
        }
    }

    /**
     * Here msg is a string resource id, and with no emptiness test each call posts a toast.
     */
    public static void showMessage(final Context context, final int msg, final int len) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (synObj) {
                    if (toast != null) {
                        toast.setText(msg);
                        toast.setDuration(len);
                    } else {
                        toast = Toast.makeText(context.getApplicationContext(), msg, len);
                    }
                    toast.show();
                }
            }
        });
    }


}
