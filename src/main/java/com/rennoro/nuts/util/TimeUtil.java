/*
 * Calendar and duration helpers: same-day checks in the default time zone, and minutes:seconds
 * text for milliseconds or fractional seconds.
 */
package com.rennoro.nuts.util;

import java.util.Calendar;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    /**
     * 两个时间 (毫秒) 是否在同一天 (本地时区)
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 毫秒时长转为 "mm:ss"
     */
    public static String formatDuration(long millis) {
        // Minutes are not wrapped into hours: 3,725,000 ms is 3725 s and prints "62:05"; negative
        // input prints "00:00".
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 秒数转为 "mm:ss"
     */
    public static String formatSecond(double seconds) {
        // Truncates toward zero, so 1.9999 s becomes 1999 ms and prints "00:01".
        return formatDuration((long) (seconds * 1000));
    }
}
