/*
 * Turns timestamps and durations into display strings. Most formats are built from string
 * resources through MyApp.getContext() when the class loads, so that context must exist first.
 * normal and detailed choose a form by comparing the time with now and with the last millisecond
 * of today: a moment ago, time only, yesterday, a date within this year, or a date with the year.
 * detailed also shows the time of day in those last two forms. timeForMsg relies on DateUtils for
 * its today and yesterday checks. All formatters are static instances shared by every caller.
 */
package com.rennoro.nuts.util;

import android.content.res.Resources;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Util class to generate date/time string.
 */
public class DateTimeFormater {

    private static final String DT_MOMENT_AGO                = MyApp.getContext().getResources().getString(R.string.dt_moment_ago);
    private static final SimpleDateFormat DT_TIME_FORMAT     = new SimpleDateFormat(MyApp.getContext().getResources().getString(R.string.dt_time_format));
    private static final SimpleDateFormat DT_DATE_FORMAT     = new SimpleDateFormat(MyApp.getContext().getResources().getString(R.string.dt_date_format));
    private static final SimpleDateFormat DT_DATE_FORMAT2    = new SimpleDateFormat("M.d");
    private static final SimpleDateFormat DT_LONG_DATE_FORMAT = new SimpleDateFormat(MyApp.getContext().getResources().getString(R.string.dt_long_date_format));
    private static final SimpleDateFormat DT_DATE_TIME_FORMAT = new SimpleDateFormat(MyApp.getContext().getResources().getString(R.string.dt_short_date_time_format));
    private static final SimpleDateFormat DT_LONG_DATE_TIME_FORMAT = new SimpleDateFormat(MyApp.getContext().getResources().getString(R.string.dt_long_date_time_format));
    private static final SimpleDateFormat DT_YESTERDAY_FORMAT = new SimpleDateFormat(MyApp.getContext().getResources().getString(R.string.dt_yesterday)+ " " + MyApp.getContext().getResources().getString(R.string.dt_time_format));

    private static final SimpleDateFormat DT_ENGLISH_DATE = new SimpleDateFormat("MMM.dd", Locale.ENGLISH);

    private static final SimpleDateFormat DT_DATETIME_FORMAT_2 = new SimpleDateFormat("yyy-MM-dd HH:mm");

    private static final SimpleDateFormat DT_DATETIME_NO_YEAR = new SimpleDateFormat("M月d日 HH:mm");

    public static final int RECENTLY_TIME_SPAN = 60 * 1000; // 1 minute

    /**
     * Millisecond units; DAY is 86,400,000.
     */
    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Returns today's date set to 23:59:59.999 local time. Subtracting a timestamp from it then
     * measures how far that timestamp lies before the end of today.
     */
    private static Calendar getTodayCalendar() {
        Calendar today = Calendar.getInstance();

        today.set(Calendar.HOUR_OF_DAY, 23);
        today.set(Calendar.MINUTE, 59);
        today.set(Calendar.SECOND, 59);
        today.set(Calendar.MILLISECOND, 999);

        return today;
    }

    private static String normal(Calendar calendar) {
        Calendar today = getTodayCalendar();

        long calendarTime = calendar.getTimeInMillis();
        long todayTime = today.getTimeInMillis();

        long difference = todayTime - calendarTime;
        // A time within the last five minutes shows as a moment ago. A time after today's end gives a
        // negative difference and takes the time-only branch.
        long now = System.currentTimeMillis();
        if (calendarTime <= now && calendarTime > now - 5 * MINUTE) {
            return DT_MOMENT_AGO;
        } else if (difference < DAY) {
            return DT_TIME_FORMAT.format(calendar.getTime());
        } else if (difference < 2 * DAY) {
            return DT_YESTERDAY_FORMAT.format(calendar.getTime());
        } else if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return DT_DATE_FORMAT.format(calendar.getTime());
        }
        return DT_LONG_DATE_FORMAT.format(calendar.getTime());
    }

    /**
     * Uses the same branch ladder as normal; only the two date forms differ, using formats that
     * include the time.
     */
    private static String detailed(Calendar calendar) {

        Calendar today = getTodayCalendar();

        long calendarTime = calendar.getTimeInMillis();
        long todayTime = today.getTimeInMillis();

        long difference = todayTime - calendarTime;
        long now = System.currentTimeMillis();
        if (calendarTime <= now && calendarTime > now - 5 * MINUTE) {
            return DT_MOMENT_AGO;
        } else if (difference < DAY) {
            return DT_TIME_FORMAT.format(calendar.getTime());
        } else if (difference < 2 * DAY) {
            return DT_YESTERDAY_FORMAT.format(calendar.getTime());
        } else if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return DT_DATE_TIME_FORMAT.format(calendar.getTime());
        }
        return DT_LONG_DATE_TIME_FORMAT.format(calendar.getTime());
    }

    public static String timeForTrend(Calendar calendar) {
        return normal(calendar);
    }

    /**
     * Chat uses the detailed form, while trend and question use normal.
     */
    public static String timeForChat(Calendar calendar) {
        return detailed(calendar);
    }

    public static String timeForQuestion(Calendar calendar) {
        return normal(calendar);
    }

    /**
     * A null calendar gives an empty string; otherwise the result is the long date form, which
     * includes the year.
     */
    public static String dateForBirthday(Calendar calendar) {
        if (calendar == null)
            return "";

        return DT_LONG_DATE_FORMAT.format(calendar.getTime());
    }

    /**
     * Splits seconds into whole hours, minutes and seconds, dropping any fraction. Example: 3725.9
     * gives h=1, m=2, s=5, so "1时 2分 5秒". Minutes appear whenever hours do, so 3605 gives "1时 0分
     * 5秒". A null argument returns null.
     */
    public static String timeForVideoDuration(Float fSecs) {
        if (fSecs == null)
            return null;

        int h = (int) (fSecs / 3600);
        int m = (int) ((fSecs - h * 60 * 60) / 60);
        int s = (int) (fSecs - (h * 60 * 60) - (m * 60));

        String format = s + "秒";
        if (h > 0 || m > 0)
            format = m + "分 " + format;
        if (h > 0)
            format = h + "时 " + format;

        return format;
    }

    /**
     * Uses integer division, so leftover milliseconds are dropped. Example: 3,725,000 gives
     * "01:02:05", and 45,000 gives "00:45" because the minutes field is forced to 00 when there
     * are no hours or minutes.
     */
    public static String timeForMusicDuration(int msecs) {
        int secs = msecs / 1000;
        int h = secs / 3600;
        int m = (secs - (h * 60 * 60)) / 60;
        int s = secs - (h * 60 * 60) - (m * 60);

        String fs = String.format("%02d", s);
        if (h > 0 || m > 0)
            fs = String.format("%02d:%s", m, fs);
        if (h > 0)
            fs = String.format("%02d:%s", h, fs);
        if (h <= 0 && m <= 0)
            fs = "00:" + fs;

        return fs;
    }

    /**
     * Splits the time like timeForVideoDuration but pads like timeForMusicDuration: 65.5 gives
     * m=1, s=5, so "01:05", while 7.0 gives "00:07".
     */
    public static String timeForVoiceDuration(Float fSecs) {
        if (fSecs == null)
            return null;

        int h = (int) (fSecs / 3600);
        int m = (int) ((fSecs - h * 60 * 60) / 60);
        int s = (int) (fSecs - (h * 60 * 60) - (m * 60));

        String format = String.format("%02d", s);
        if (h > 0 || m > 0)
            format = String.format("%02d:%s", m, format);
        if (h > 0)
            format = String.format("%02d:%s", h, format);
        if (h <= 0 && m <= 0) {
            format = "00:" + format;
        }

        return format;
    }

    public static String timeForActivityTime(long st, long et){
      // Joins the two dates with a full-width dash, for example "3.5－3.7". The single-argument
      // overload below uses a different format.
      return String.format("%s－%s", DT_DATE_FORMAT2.format(st), DT_DATE_FORMAT2.format(et));
    }

    public static String timeForActivityDetailsTime(long st, long et){
        return String.format("%s－%s", DT_DATETIME_NO_YEAR.format(st), DT_DATETIME_NO_YEAR.format(et));
    }

    public static String timeForCmt(long ct) {
        return DT_DATE_FORMAT.format(ct);
    }

    public static String timeForActivityEndTime(long et){
        return DT_DATE_FORMAT.format(et);
    }

    /**
     * interval is negative for a future time, so any future time also counts as a moment ago. Past
     * times older than a minute are labelled by their local calendar day: today, yesterday, or the
     * plain date.
     */
    public static String timeForMsg(long ct) {
        long now = System.currentTimeMillis();
        long interval = now - ct;
        if(interval < MINUTE){
            return DT_MOMENT_AGO;
        }
        else if(DateUtils.isToday(ct)){
            return "今天";
        }
        else if(DateUtils.isYesterday(ct)){
            return "昨天";
        }

        return DT_DATE_FORMAT.format(ct);
    }

    public static String timeForPageItemSection(long ct){
        // Month abbreviation in English whatever the device locale, wrapped in dashes, for example
        // "-Mar.05-".
        return String.format("-%s-", DT_ENGLISH_DATE.format(ct));
    }

    public static String timeForActivityTime(long ct){
        return DT_DATETIME_FORMAT_2.format(ct);
    }
}
