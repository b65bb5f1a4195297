/*
 * Reads string, color and dimension resources through the shared resources and context held by
 * EasyUI, so callers need no Context of their own.
 */
package com.rennoro.nuts.ui.util;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.galvavio.easyui.EasyUI;

public class ResourceUtil {

    /**
     * 加载字符串资源
     */
    public static String getString(@StringRes int res, Object...formatArgs){
        return EasyUI.resource.getString(res, formatArgs);
    }

    /**
     * 加载颜色资源
     */
    @ColorInt
    public static int getColor(@ColorRes int res) {
        return ContextCompat.getColor(EasyUI.ctx, res);
    }

    /**
     * 加载Dimension资源
     */
    public static int getTextSize(@DimenRes int res) {
        // Returns whole pixels: the dimension is rounded to an int, and any nonzero value gives at
        // least 1.
        return EasyUI.resource.getDimensionPixelSize(res);
    }
}
