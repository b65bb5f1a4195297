/*
 * Adds Double support to the preference helper. A Double is written as the long holding its raw
 * bit pattern and read back by reversing that conversion; every other type is read through the
 * parent PreferencesUtil.
 */
package com.rennoro.nuts.util;

import android.content.SharedPreferences;

import com.galvavio.easyui.EasyUI;
import com.galvavio.easyui.util.PreferencesUtil;

public class PreferencesUtils extends PreferencesUtil {
    public static <T> void putPreferences(String key, T value) {
        SharedPreferences.Editor editor = EasyUI.preferences.edit();
        if (value instanceof Double) {
            editor.putLong(key, Double.doubleToRawLongBits((Double) value));
            editor.apply();
        }

        PreferencesUtil.putPreferences(key, value);
    }

    public static <T> T getPreferences(String key, T defaultValue) {
        T t = null;
        if (defaultValue instanceof Double) {
            // Example: a default of 1.5 is passed as bits 0x3FF8000000000000 and comes back as 1.5
            // when the key is absent.
            double newValue = Double.longBitsToDouble(EasyUI.preferences.getLong(key, Double.doubleToLongBits(((Double) defaultValue))));
            t = (T) (Object) newValue;
        } else {
            t = PreferencesUtil.getPreferences(key, defaultValue);
        }

        return t;
    }
}
