/*
 * Runs app update checks through the update agent and keeps the latest positive result for later
 * display. Loading the class captures the application context and runs init, which registers
 * MyUMUpdateListener. checkUpdate starts a forced check unless one is already running. The
 * listener stores the response when an update exists, toasts the outcome of a manual check, and
 * then clears the running flag. hasUpdate and showUpdate let the caller show a stored result once.
 */
package com.rennoro.nuts.util.umeng;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class UpdateUtil {
    private static UpdateResponse mPrevResponse;
    /**
     * Read when the class loads, so MyApp's context must already be available by then.
     */
    private static Context mContext = MyApp.getContext();
    private static boolean mIsChecking = false;
    private static boolean mIsManual = false;

    static {
        // Static initializers run in source order, so mContext is already set when init runs.
        init();
    }

    public static void init() {
        UmengUpdateAgent.setAppkey(null);
        UmengUpdateAgent.setChannel(null);

        UmengUpdateAgent.setUpdateOnlyWifi(true);

        UmengUpdateAgent.setDeltaUpdate(true);

        UmengUpdateAgent.setUpdateAutoPopup(false);

        UmengUpdateAgent.setRichNotification(true);

        UmengUpdateAgent.setUpdateUIStyle(0);
        UmengUpdateAgent.setUpdateListener(new MyUMUpdateListener());
        UmengUpdateAgent.setDialogListener(null);

        UmengUpdateAgent.setDownloadListener(null);
    }

    public static boolean hasUpdate() {
        // False while a check is running, even if an earlier response is still stored.
        return !mIsChecking && mPrevResponse != null;
    }

    public static void showUpdate() {
        if (hasUpdate()) {
            UmengUpdateAgent.showUpdateDialog(mContext, mPrevResponse);
            // Clearing the stored response makes each result show at most once.
            mPrevResponse = null;
        }
    }

    public static void checkUpdate(boolean isManual) {
        // The checking toast appears on every manual call, even when a check is already running
        // and no new one starts.
        if (isManual) {
            Toast.makeText(mContext, mContext.getString(R.string.update_check_checking), Toast.LENGTH_SHORT).show();
        }

        if (!mIsChecking) {
            mIsChecking = true;
            // mIsManual changes only when a check starts, so a manual call made during an
            // automatic check leaves that check's results silent.
            mIsManual = isManual;
            UmengUpdateAgent.forceUpdate(mContext);
        }
    }

    private static class MyUMUpdateListener implements UmengUpdateListener {
        @Override
        public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
            switch (updateStatus) {
                case 0: // has update
                    mPrevResponse = updateInfo;
                    break;
                case 1: // has no update
                    showMessage(R.string.update_check_no_update);
                    break;
                case 2: // none wifi
                    showMessage(R.string.update_check_no_wifi);
                    break;
                case 3: // time out
                    showMessage(R.string.update_check_time_out);
                    break;
            }
            // Cleared for every status, including values not listed, so a later checkUpdate can
            // start again.
            mIsChecking = false;
        }
    }

    private static class MyUMDownloadListener implements UmengDownloadListener {
        @Override
        public void OnDownloadStart() {
        }

        @Override
        public void OnDownloadUpdate(int i) {
        }

        @Override
        public void OnDownloadEnd(int i, String s) {
        }
    }

    private static void showMessage(String message) {
        // Messages show only for checks started manually.
        if (mIsManual) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    private static void showMessage(@StringRes int message) {
        showMessage(mContext.getString(message));
    }
}
