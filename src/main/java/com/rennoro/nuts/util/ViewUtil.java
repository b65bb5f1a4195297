/*
 * Reads screen size in pixels from the context's display metrics; one variant subtracts the status
 * bar height, looked up as a framework dimension resource.
 */
package com.rennoro.nuts.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸 (px)
 */
public class ViewUtil {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕高度减去状态栏高度
     */
    public static int getDisplayHeightWithoutStatusBar(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, and then nothing is subtracted; a
        // 1920 px screen with a 72 px bar gives 1848.
        int statusBar = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        return dm.heightPixels - statusBar;
    }
}
