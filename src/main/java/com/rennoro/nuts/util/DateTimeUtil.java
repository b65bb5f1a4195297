/*
 * Extends the shared DateUtils with two helpers: formatting seconds as minutes and seconds, and
 * counting the days between two timestamps.
 */
package com.rennoro.nuts.util;

import com.galvavio.easyui.util.DateUtils;

import java.util.Date;

public class DateTimeUtil extends DateUtils {

	/**
	 * Example: 3725 s gives minute 62 and second 5, then hour 1 and minute 2, so the result is
	 * "02:05".
	 */
	public static String formatSecondToTimeStr(int sec) {
		int minute = 0;
		int second = sec;
		if (second >= 60) {
			minute = second / 60;
			second = second % 60;
		}
		int hour = 0;
		if (minute >= 60) {
			hour = minute / 60;
			minute = minute % 60;
		}
		return getTwoLength(minute) + ":" + getTwoLength(second);
	}

	private static String getTwoLength(int data) {
		if (data < 10) {
			return "0" + data;
		} else {
			return "" + data;
		}
	}

    public static int getDays(long time1,long time2) {
        int dayCount = 1;
        // Each time is formatted and parsed back. The millisecond difference divided by one day
        // truncates toward zero, and if either parse returns null the result stays 1.
        Date date1 = DateUtils.getDate(DateUtils.getDateStr(time1, DateUtils.FORMATOR_YMDHM), DateUtils.FORMATOR_YMD_1);
        Date date2 = DateUtils.getDate(DateUtils.getDateStr(time2, DateUtils.FORMATOR_YMDHM), DateUtils.FORMATOR_YMD_1);
        if (date1 != null && date2 != null) {
        	long diff = date2.getTime() - date1.getTime();
        	dayCount = (int) (diff / (24 * 60 * 60 * 1000));
        }
        
        return dayCount;
    }
}
