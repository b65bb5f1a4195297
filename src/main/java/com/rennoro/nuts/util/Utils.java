/*
 * Assorted helpers. The dp and screen-size methods read Resources.getSystem, so they use the
 * system display metrics and not any context's. The daily check pairs saveExitTime with
 * isTodayFirstLogin through one preference key that holds a yyyy-MM-dd date from getSystemTime.
 */
package com.rennoro.nuts.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用小工具: dp 换算, 屏幕尺寸, 版本名, 时长文字, 每日首次登录
 */
public class Utils {

    private static final String KEY_EXIT_TIME = "utils_exit_time";

    public static int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getWinWidht() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getWinHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 应用版本名, 取不到时为 ""
     */
    public static String getVersion(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 秒数转为 "mm:ss", 一小时以上为 "h:mm:ss"
     */
    public static String Second2String(Long second) {
        // Null and negative values count as 0, giving "00:00".
        long s = second == null ? 0 : Math.max(0, second);
        long h = s / 3600;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        // 3725 s gives h=1, m=2, sec=5, printed as "1:02:05"; 125 s has h=0 and prints "02:05".
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, sec);
        }
        return String.format(Locale.US, "%02d:%02d", m, sec);
    }

    /**
     * 今天的日期 "yyyy-MM-dd"
     */
    public static String getSystemTime() {
        // Locale.US keeps ASCII digits, so a stored date and a freshly made date compare as equal
        // strings.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * 记下日期 (getSystemTime), isTodayFirstLogin 据此判断今天是否已处理过
     */
    public static void saveExitTime(String time) {
        PreferencesUtils.putPreferences(KEY_EXIT_TIME, time);
    }

    /**
     * 今天还没有 saveExitTime 过时为 true
     */
    public static boolean isTodayFirstLogin() {
        String saved = PreferencesUtils.getPreferences(KEY_EXIT_TIME, "");
        // This is an exact string match, so a value saved in any other format never counts as
        // today.
        return !getSystemTime().equals(saved);
    }
}
