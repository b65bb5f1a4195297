/*
 * Stores and reads single values in the library's SharedPreferences set up by EasyUI.init,
 * choosing the typed call from the value's runtime type.
 */
package com.galvavio.easyui.util;

import android.content.SharedPreferences;

import com.galvavio.easyui.EasyUI;

/**
 * Typed access to the library's SharedPreferences; the type is taken from the value given
 * (String, Boolean, Integer, Long or Float).
 */
public class PreferencesUtil {

    public static <T> void putPreferences(String key, T value) {
        SharedPreferences.Editor editor = EasyUI.preferences.edit();
        // Null deletes the key; any type other than the five supported returns before apply, so
        // nothing is written.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            return;
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getPreferences(String key, T defaultValue) {
        SharedPreferences sp = EasyUI.preferences;
        Object result;
        try {
            // The default's type decides which getter runs, so a null default takes the String
            // path and yields null for a missing key.
            if (defaultValue instanceof Boolean) {
                result = sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                result = sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                result = sp.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Float) {
                result = sp.getFloat(key, (Float) defaultValue);
            } else {
                result = sp.getString(key, (String) defaultValue);
            }
        } catch (ClassCastException e) {
            result = defaultValue;
        }
        return (T) result;
    }
}
