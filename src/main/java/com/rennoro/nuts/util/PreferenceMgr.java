/*
 * Stores the app's theme, camera album id, saved version code and last pause timestamp in one
 * private SharedPreferences file, opened once when the class loads. Typed private helpers write
 * with commit and read with a default value, and each public getter and setter pair maps to one
 * key.
 */
package com.rennoro.nuts.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.rennoro.nuts.MyApp;

/**
 * commit writes synchronously and returns only after the write has finished, on the calling
 * thread.
 */
@SuppressLint("CommitPrefEdits")
public class PreferenceMgr {

    // region Preference name
    private static final String PREF_NAME = "hzb.preferences";
    // endregion

    private static final SharedPreferences PREF_INSTANCE = MyApp
            .getContext().getSharedPreferences(PREF_NAME,
                    Context.MODE_PRIVATE);

    // region Preference key
    private static final String KEY_THEME = "hzb.theme";
    /**
     * The album id and pause timestamp are stored as longs, while the theme and version code are
     * ints. SharedPreferences throws ClassCastException when a key is read with a different type
     * than it was written with, so keep each key on one helper pair.
     */
    private static final String KEY_CAMERA_ALBUM_ID = "hzb.camera.album";
    private static final String KEY_SAVED_VERSION_CODE = "hzb.guidance.version";
    private static final String KEY_LAST_ON_PAUSE_TIMESTAMP = "hzb.last.on.pause.timestamp";

    private static void set(String key, int value) {
        PREF_INSTANCE.edit().putInt(key, value).commit();
    }

    private static int getInt(String key, int defValue) {
        return PREF_INSTANCE.getInt(key, defValue);
    }

    private static void set(String key, long value) {
        PREF_INSTANCE.edit().putLong(key, value).commit();
    }

    private static long getLong(String key, long defValue) {
        return PREF_INSTANCE.getLong(key, defValue);
    }
    // endregion

    // region Theme

    public static void setTheme(int theme) {
        set(KEY_THEME, theme);
    }

    public static int getTheme() {
        // Falls back to ThemeManager.THEME_DEFAULT until setTheme has been called.
        return getInt(KEY_THEME, ThemeManager.THEME_DEFAULT);
    }
    // endregion

    // region Camera album

    /**
     * 设置相机保存ID
     */
    public static void setCameraAlbumId(long albumId) {
        set(KEY_CAMERA_ALBUM_ID, albumId);
    }

    /**
     * 获取拍照ID
     */
    public static long getCameraAlbumId() {
        // Returns 0 until an album id has been saved.
        return getLong(KEY_CAMERA_ALBUM_ID, 0);
    }
    // endregion

    // region Version Code
    public static void saveVersionCode(int versionCode) {
        set(KEY_SAVED_VERSION_CODE, versionCode);
    }

    public static int getSavedVersionCode() {
        // Returns 0 until saveVersionCode has run once.
        return getInt(KEY_SAVED_VERSION_CODE, 0);
    }
    // endregion

    // region Session
    public static void saveLastOnPauseTimestamp(long timestamp) {
        set(KEY_LAST_ON_PAUSE_TIMESTAMP, timestamp);
    }

    public static long getLastOnPauseTimestamp() {
        // RunningStateHelper reads this on every getInstance call; the default 0 makes the first
        // resume look like a long absence.
        return getLong(KEY_LAST_ON_PAUSE_TIMESTAMP, 0);
    }
    // endregion
}
