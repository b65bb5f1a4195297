package com.lz.easyhttp.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts with the application context of the given one; safe to call from any thread.
 */
public class ToastUtil {

    public static void toast(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, final String msg, final int duration) {
        // A null context, or a null or empty message, shows nothing.
        if (context == null || CheckTool.isEmpty(msg)) {
            return;
        }
        // Uses the application context, falling back to the given context when it has none.
        final Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        // On the main thread the toast shows at once; on any other thread it is posted to the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(app, msg, duration).show();
                }
            });
        }
    }
}
