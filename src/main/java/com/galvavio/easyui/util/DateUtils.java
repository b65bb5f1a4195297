/*
 * Formats and parses dates with shared SimpleDateFormat instances, locking on the given format for
 * each call so threads sharing one instance do not interleave. Null or empty input gives "" or
 * null instead of an exception. getChineseDate maps a millisecond time to a weekday label through
 * the default Calendar.
 */
package com.galvavio.easyui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting with shared patterns. SimpleDateFormat is not thread safe, so every call
 * synchronizes on the format it is given.
 */
public class DateUtils {
    /**
     * These instances are shared by all callers; code that uses one directly, outside getDateStr
     * or getDate, must synchronize on it in the same way.
     */
    public static final SimpleDateFormat FORMATOR_YMD_1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat FORMATOR_YMD_2 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    public static final SimpleDateFormat FORMATOR_YMD_3 = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    public static final SimpleDateFormat FORMATOR_YMDHM = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat FORMATOR_YMDHMS_1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat FORMATOR_YMDHMS_2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    public static final SimpleDateFormat FORMATOR_MD = new SimpleDateFormat("MM-dd", Locale.CHINA);
    public static final SimpleDateFormat FORMATOR_MD_1 = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    public static final SimpleDateFormat FORMATOR_MDHM = new SimpleDateFormat("MM月dd日 HH:mm ", Locale.CHINA);
    public static final SimpleDateFormat FORMATOR_MDW_HM = new SimpleDateFormat("MM月dd日 EEE HH:mm", Locale.CHINA);
    public static final SimpleDateFormat FORMATOR_MDW_HM_1 = new SimpleDateFormat("MM.dd EEE HH:mm", Locale.CHINA);
    public static final SimpleDateFormat FORMATOR_TIME_HM = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public static final SimpleDateFormat FORMATOR_TIME_MS = new SimpleDateFormat("mm:ss", Locale.CHINA);

    /**
     * Ordered Sunday first to line up with Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7
     * for Saturday.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * time is milliseconds since the epoch, shown in the format's time zone, which is the device
     * default for these formats.
     */
    public static String getDateStr(long time, SimpleDateFormat format) {
        return getDateStr(new Date(time), format);
    }

    public static String getDateStr(Date date, SimpleDateFormat format) {
        if (date == null || format == null) {
            return "";
        }
        synchronized (format) {
            return format.format(date);
        }
    }

    /**
     * @return the parsed date, or null when text does not match the format
     */
    public static Date getDate(String text, SimpleDateFormat format) {
        if (CheckTool.isEmpty(text) || format == null) {
            return null;
        }
        try {
            // DateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing (day 30 of February lands in March), and text after a matching prefix is
            // ignored.
            synchronized (format) {
                return format.parse(text);
            }
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date getDateFromLong(long time) {
        return new Date(time);
    }

    /**
     * 星期几, e.g. "周三"
     */
    public static String getChineseDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK 1 (Sunday) maps to index 0 and 7 (Saturday) to index 6, using the default
        // time zone of Calendar.getInstance.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
