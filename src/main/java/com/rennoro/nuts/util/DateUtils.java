/*
 * Compares timestamps by local calendar day using the default-zone Calendar, matching year, month
 * and day of month. isToday and isYesterday read the current clock on each call. isYesterday steps
 * back a fixed 86,400,000 ms, so yesterday means the local day containing now minus 24 hours. The
 * unit constants treat a month as 30 days and a year as 365 days.
 */
package com.rennoro.nuts.util;

import java.util.Calendar;

public class DateUtils {

    // millisecond-based time units
    private static final long MILLIS_PER_MIN  = 60000L;
    private static final long MILLIS_PER_HOUR = 3600000L;
    private static final long MILLIS_PER_DAY  = 86400000L;
    private static final long MILLIS_PER_WEEK = 604800000L;
    /**
     * 2,592,000,000 = 30 × 86,400,000, and the year value is 365 days.
     */
    private static final long MILLIS_PER_MON  = 2592000000L;
    private static final long MILLIS_PER_YEAR    = 31536000000L;

    /**
     * @param day1
     * @param day2
     * @return True if day1 is identical to day2.
     */
    public static boolean isSameDay(long day1, long day2) {
        // Both instants are read in the same default time zone, so 23:30 and 00:30 the next
        // morning are different days even though they are an hour apart.
        Calendar calDateA = Calendar.getInstance();
        calDateA.setTimeInMillis(day1);

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTimeInMillis(day2);

        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
                && calDateA.get(Calendar.MONTH) == calDateB.get(Calendar.MONTH)
                && calDateA.get(Calendar.DAY_OF_MONTH) == calDateB.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * @param time
     * @return If time is at today.
     */
    public static boolean isToday(long time) {
        Calendar calToday = Calendar.getInstance();
        calToday.setTimeInMillis(System.currentTimeMillis());

        Calendar calTime = Calendar.getInstance();
        calTime.setTimeInMillis(time);

        return calToday.get(Calendar.YEAR) == calTime.get(Calendar.YEAR)
                && calToday.get(Calendar.MONTH) == calTime.get(Calendar.MONTH)
                && calToday.get(Calendar.DAY_OF_MONTH) == calTime.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * @param time
     * @return If time is at yesterday.
     */
    public static boolean isYesterday(long time) {
        Calendar calYestoday = Calendar.getInstance();
        // Example: at 00:10 on the 5th, this lands on 00:10 on the 4th, so any time during the 4th
        // matches.
        calYestoday.setTimeInMillis(System.currentTimeMillis() - MILLIS_PER_DAY);

        Calendar calTime = Calendar.getInstance();
        calTime.setTimeInMillis(time);

        return calYestoday.get(Calendar.YEAR) == calTime.get(Calendar.YEAR)
                && calYestoday.get(Calendar.MONTH) == calTime.get(Calendar.MONTH)
                && calYestoday.get(Calendar.DAY_OF_MONTH) == calTime.get(Calendar.DAY_OF_MONTH);
    }
}
