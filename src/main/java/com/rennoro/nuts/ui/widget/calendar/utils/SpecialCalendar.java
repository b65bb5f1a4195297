package com.rennoro.nuts.ui.widget.calendar.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic of the calendar. Weeks start on Sunday, the first column of the grid; a month
 * page has as many rows of 7 cells as its days plus the blank cells before the 1st need.
 */
public class SpecialCalendar {

    public enum CalendarType {
        MONTH, WEEK
    }

    public static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(date);
        return calendar;
    }

    public static Date deepCopyDate(Date date) {
        return date == null ? null : new Date(date.getTime());
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar c1 = getCalendar(date1);
        Calendar c2 = getCalendar(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when the two dates lie in different months (or years).
     */
    public static boolean needChangeMonth(Date date1, Date date2) {
        Calendar c1 = getCalendar(date1);
        Calendar c2 = getCalendar(date2);
        return c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR) || c1.get(Calendar.MONTH) != c2.get(Calendar.MONTH);
    }

    /**
     * True when the two dates lie in different Sunday-to-Saturday weeks.
     */
    public static boolean needChangeWeek(Date date1, Date date2) {
        return !isSameDay(getWeekStart(date1).getTime(), getWeekStart(date2).getTime());
    }

    /**
     * The 0-based row of the date in its month page, e.g. the 8th of a month whose 1st is a
     * Saturday (6 blank cells) is in row (7 + 6) / 7 = 1.
     */
    public static int getWeekOfMonthPage(Date date) {
        Calendar calendar = getCalendar(date);
        return (calendar.get(Calendar.DAY_OF_MONTH) - 1 + getBlankCount(calendar)) / 7;
    }

    /**
     * The Sunday (00:00) of the date's week.
     */
    public static Calendar getWeekStart(Date date) {
        Calendar calendar = getCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar;
    }

    /**
     * The cells of a month page: from the Sunday on or before the 1st, whole rows until the last
     * day; days of the neighbour months are marked as not in the current month.
     */
    public static DateBean[] getMonthDateBeans(int year, int month) {
        Calendar first = Calendar.getInstance();
        first.setFirstDayOfWeek(Calendar.SUNDAY);
        first.clear();
        first.set(year, month, 1);
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        int blanks = getBlankCount(first);
        int rows = (days + blanks + 6) / 7;

        Calendar cell = getWeekStart(first.getTime());
        DateBean[] beans = new DateBean[rows * 7];
        for (int i = 0; i < beans.length; i++) {
            DateBean bean = new DateBean();
            bean.setDate(cell.getTime());
            bean.setCurrentMonth(cell.get(Calendar.MONTH) == month);
            beans[i] = bean;
            cell.add(Calendar.DATE, 1);
        }
        return beans;
    }

    /**
     * The 7 cells of the week that holds the date, Sunday first.
     */
    public static DateBean[] getWeekDateBeans(Date date) {
        Calendar cell = getWeekStart(date);
        DateBean[] beans = new DateBean[7];
        for (int i = 0; i < beans.length; i++) {
            DateBean bean = new DateBean();
            bean.setDate(cell.getTime());
            beans[i] = bean;
            cell.add(Calendar.DATE, 1);
        }
        return beans;
    }

    /**
     * Blank cells before the 1st of the calendar's month: 0 when the 1st is a Sunday, 6 for a
     * Saturday.
     */
    private static int getBlankCount(Calendar calendar) {
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }
}
