/*
 * Tracks whether the app has gone to the background by watching the onPause and onResume calls
 * made from screens, and broadcasts enter-foreground and enter-background actions. onPause saves a
 * timestamp and schedules the background broadcast after sessionContinueMillis. onResume cancels
 * that pending broadcast and sends the foreground one only if the gap since the last pause was
 * long enough.
 */
package com.rennoro.nuts.util;

import android.content.Intent;
import android.util.Log;

import com.rennoro.nuts.MyApp;

import java.util.Calendar;

/**
 * @description 程序运行时的状态；在onPause()和onResume()中添加;
 * 如果需要在后台服务中使用，请在onPause()和onResume()对应的方法中添加
 */
public final class RunningStateHelper {

    private static final String TAG = RunningStateHelper.class.getSimpleName();

    public static final String INTENT_ACTION_ENTER_FOREGROUND = "hzb.action.enter.foreground";
    public static final String INTENT_ACTION_ENTER_BACKGROUND = "hzb.action.enter.background";

    /**
     * Grace period in ms: a pause followed by a resume within it, such as moving between two
     * screens, sends neither broadcast.
     */
    private long sessionContinueMillis = 30000;

    private long lastOnPauseTimestamp = 0;

    private boolean initialized = false;

    private static final RunningStateHelper instance = new RunningStateHelper();

    /**
     * getInstance calls this on every access, copying the timestamp onPause last saved back into
     * the field.
     */
    private void ensureInitialized() {
        if (!initialized) {
            lastOnPauseTimestamp = PreferenceMgr
                    .getLastOnPauseTimestamp();
        }
    }

    /**
     * 启动
     */
    public void onResume() {
        MyApp.globalHandler.removeCallbacks(mRunnable);
        long currentTimestamp = Calendar.getInstance().getTimeInMillis();
        // The foreground broadcast needs a gap over 31000 ms. Paused at t, a resume at t+40000
        // sends it and a resume at t+20000 does not; with the default 0, the first resume sends
        // it.
        if (currentTimestamp - lastOnPauseTimestamp > sessionContinueMillis + 1000) {
            Intent i = new Intent();
            i.setAction(INTENT_ACTION_ENTER_FOREGROUND);
            MyApp.getContext().sendBroadcast(i);

            Log.d(TAG, "Hzb go to foreground...");
        }
    }

    /**
     * 退出
     */
    public void onPause() {
        long currentTimestamp = Calendar.getInstance()
                .getTimeInMillis();
        lastOnPauseTimestamp = currentTimestamp;
        MyApp.globalHandler.postDelayed(mRunnable, sessionContinueMillis);

        // Persisting the time lets a later process compare against the last pause.
        PreferenceMgr.saveLastOnPauseTimestamp(lastOnPauseTimestamp);
    }

    /**
     * 获取单例
     */
    public static RunningStateHelper getInstance() {
        instance.ensureInitialized();

        return instance;
    }

    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            Intent i = new Intent();
            i.setAction(INTENT_ACTION_ENTER_BACKGROUND);
            MyApp.getContext().sendBroadcast(i);

            Log.d(TAG, "Hzb go to background...");
        }
    };
}
