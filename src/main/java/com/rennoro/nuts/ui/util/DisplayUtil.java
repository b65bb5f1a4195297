/*
 * Converts between px and dp or sp using the display density and font scale, both read once when
 * the class loads. Each result adds 0.5 before truncating, so it rounds to the nearest int: 10dp
 * at density 2.75 gives 27.5 + 0.5 = 28px.
 */
package com.rennoro.nuts.ui.util;

import com.galvavio.easyui.EasyUI;

/**
 * 显示相关工具
 */
public class DisplayUtil {

    private static final float SCALE = EasyUI.resource.getDisplayMetrics().density;
    private static final float FONT_SCALE = EasyUI.resource.getDisplayMetrics().scaledDensity;

    /**
     * 将px值转换为dp值，保证尺寸大小不变
     */
    public static int px2dp(float pxValue) {
        return (int) (pxValue / SCALE + 0.5f);
    }

    /**
     * 将dp值转换为px值，保证尺寸大小不变
     */
    public static int dp2px(float dipValue) {
        return (int) (dipValue * SCALE + 0.5f);
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     */
    public static int px2sp(float pxValue) {
        return (int) (pxValue / FONT_SCALE + 0.5f);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    public static int sp2px(float spValue) {
        return (int) (spValue * FONT_SCALE + 0.5f);
    }
}
