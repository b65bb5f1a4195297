/*
 * Caches the app's package name, version name and version code, read from PackageManager when the
 * class loads. Each getter reruns that lookup while its value still holds the null or 0 it starts
 * with, so a failed lookup is tried again on later calls.
 */
package com.rennoro.nuts.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.rennoro.nuts.MyApp;

public class SystemUtil {

    private static String gPackageName = null;
    private static String gVersionName = null;
    private static int gVersionCode = 0;

    private static PackageManager mPackageManager;

    static {
        init();
    }

    private SystemUtil() {
    }

    /**
     * If the package info cannot be found, the stack trace is printed and the version fields keep
     * their previous values.
     */
    private static void init() {
        Context ctx = MyApp.getContext();
        gPackageName = ctx.getPackageName();
        mPackageManager = ctx.getPackageManager();
        try {
            PackageInfo mPackageInfo = mPackageManager.getPackageInfo(
                    gPackageName, 0);
            if (mPackageInfo != null) {
                gVersionName = mPackageInfo.versionName;
                gVersionCode = mPackageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String getPackageName() {
        if (gPackageName == null) {
            init();
        }
        return gPackageName;
    }

    public static int getVersionCode() {
        if (gVersionCode == 0) {
            init();
        }
        return gVersionCode;
    }

    public static String getVersionName() {
        if (gVersionName == null) {
            init();
        }
        return gVersionName;
    }

    /**
     * 获取当前系统版本
     */
    public static int getCurrentAPI() {
        // Read from Build.VERSION.SDK_INT on each call, the API level of the running system, and
        // not cached.
        return Build.VERSION.SDK_INT;
    }
}
