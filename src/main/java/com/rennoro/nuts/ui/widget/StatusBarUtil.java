/*
 * Static helpers for the status bar. The full-screen and light modes let content draw under a
 * transparent bar, while systemBarColorC restores normal layout and paints the bar one colour.
 * Each change is skipped below its API level (21, or 23 for the light mode), so older devices keep
 * their default bar.
 */
package com.rennoro.nuts.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具: 沉浸式 (内容画到透明状态栏下, 由 common_status_view 占位) / 亮色模式 / 纯色状态栏
 */
public class StatusBarUtil {

    /**
     * 状态栏高度 (px), 取系统 dimen status_bar_height, 没有时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks the dimen up by name in the framework package. getIdentifier returns 0 when it is
        // absent.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 全屏布局: 内容从屏幕顶端开始, 状态栏透明
     */
    public static void systemBarFull(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setSystemUiVisibility replaces all earlier flags, so calling this after
            // statusBarLightMode drops the dark icons.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            setStatusBarColorApi21(activity);
        }
    }

    /**
     * API 21 起状态栏透明, 由页面的状态栏占位着色
     */
    public static void setStatusBarColorApi21(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag puts a scrim on the bar and overrides setStatusBarColor, so it
            // is cleared first. DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to take
            // effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 亮色状态栏: 全屏布局, 透明状态栏, 深色图标 (API 23 起)
     */
    public static void statusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            setStatusBarColorApi21(activity);
        }
    }

    /**
     * 纯色状态栏: 内容从状态栏下开始 (不再全屏), 状态栏为 color
     */
    public static void systemBarColorC(Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // SYSTEM_UI_FLAG_VISIBLE is 0, which clears the layout flags set by the other helpers
            // so content starts below the bar again.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
