/*
 * Reads the installed package's versionName through the static application context, and turns both
 * a null name and any exception into an empty string.
 */
package com.rennoro.nuts.util;

import android.content.Context;

import com.rennoro.nuts.SampleApplicationLike;

/**
 * 应用信息
 */
public class AppInfoUtils {

    /**
     * 当前版本名, 取不到时为 ""
     */
    public static String getCurrentVersionName() {
        Context context = SampleApplicationLike.context;
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
