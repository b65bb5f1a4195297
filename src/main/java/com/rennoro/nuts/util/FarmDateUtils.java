/*
 * Turns a past timestamp into a relative label, moving from seconds, minutes and hours ago to
 * yesterday, then month-day, then a full date.
 */
package com.rennoro.nuts.util;

import com.galvavio.easyui.util.DateUtils;

public class FarmDateUtils extends DateUtils {
    public static String getTime(long ct) {
        String dataStr;
        long nowTime = System.currentTimeMillis();
        // The long division truncates before the value becomes a double, so seconds is whole.
        // Example: 90 000 ms gives 90 s and min 1.5, shown as "1分钟前".
        double seconds = (nowTime - ct) / 1000;
        double min = seconds / 60;
        double hour = min / 60;
        double days = hour / 24;
        double years = days / 365;
        if (seconds < 3) {
            dataStr = "刚刚";
        } else if (seconds < 60) {
            dataStr = (int) seconds + "秒前";
        } else if (min < 60) {
            dataStr = (int) min + "分钟前";
        } else if (hour < 24) {
            dataStr = (int) hour + "小时前";
        } else if (days < 2) {
            // parseInt needs FORMATOR_YMD_2 to give digits only. A date equal to that of one day
            // before now is read as yesterday.
            int yesterdayData = Integer.parseInt(getDateStr(nowTime - 24L * 60 * 60 * 1000, FORMATOR_YMD_2));
            int cData = Integer.parseInt(getDateStr(ct, FORMATOR_YMD_2));
            // When the day-string difference is not zero, the time falls on the calendar day
            // before yesterday and only its month and day are shown.
            int c = yesterdayData - cData;
            if (c == 0) {
                dataStr = "昨天" + getDateStr(ct, FORMATOR_TIME_HM);
            } else {
                dataStr = getDateStr(ct, FORMATOR_MD);
            }
        } else if (years < 1) {
            dataStr = getDateStr(ct, FORMATOR_MD);
        } else {
            dataStr = getDateStr(ct, FORMATOR_YMD_3);
        }
        return dataStr;
    }

}
