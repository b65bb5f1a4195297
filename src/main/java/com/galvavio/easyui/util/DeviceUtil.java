/*
 * Reads the screen size in pixels and this app's version from the context and resources stored by
 * EasyUI.init, so every method needs init to have run. The version lookups return "" or 0 when the
 * package info is not found.
 */
package com.galvavio.easyui.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galvavio.easyui.EasyUI;

public class DeviceUtil {

    /** 屏幕宽度(px) */
    public static int getWidth() {
        return EasyUI.resource.getDisplayMetrics().widthPixels;
    }

    /** 屏幕高度(px) */
    public static int getHeigh() {
        return EasyUI.resource.getDisplayMetrics().heightPixels;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Flags 0 asks for no extra package data; only the version name and code are read from the
     * result.
     */
    private static PackageInfo getPackageInfo() {
        try {
            return EasyUI.ctx.getPackageManager().getPackageInfo(EasyUI.ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
