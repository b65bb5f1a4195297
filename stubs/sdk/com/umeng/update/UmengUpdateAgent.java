package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Umeng update SDK (not served). There is no update service here: a check reports
 * "no update" (status 1) to the listener on the main thread, and showUpdateDialog has nothing to show.
 */
public class UmengUpdateAgent {

    public static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener sUpdateListener;
    private static UmengDialogButtonListener sDialogListener;
    private static UmengDownloadListener sDownloadListener;
    private static String sAppkey;
    private static String sChannel;
    private static boolean sUpdateOnlyWifi = true;
    private static boolean sDeltaUpdate;
    private static boolean sAutoPopup = true;
    private static boolean sRichNotification;
    private static int sUiStyle;

    /**
     * The values these setters store are never read here, unlike the Umeng update SDK, which uses
     * settings such as the app key, the channel and the Wi-Fi-only switch for its check and
     * download.
     */
    public static void setAppkey(String appkey) {
        sAppkey = appkey;
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        sUpdateOnlyWifi = onlyWifi;
    }

    public static void setDeltaUpdate(boolean delta) {
        sDeltaUpdate = delta;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        sAutoPopup = autoPopup;
    }

    public static void setRichNotification(boolean rich) {
        sRichNotification = rich;
    }

    public static void setUpdateUIStyle(int style) {
        sUiStyle = style;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        sUpdateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        sDialogListener = listener;
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
        sDownloadListener = listener;
    }

    public static void update(Context context) {
        check();
    }

    public static void forceUpdate(Context context) {
        check();
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }

    private static void check() {
        final UmengUpdateListener listener = sUpdateListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateReturned(STATUS_NO_UPDATE, null);
            }
        });
    }
}
