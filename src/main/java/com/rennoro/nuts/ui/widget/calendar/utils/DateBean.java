package com.rennoro.nuts.ui.widget.calendar.utils;

import java.util.Date;

/**
 * One cell of the calendar grid: its day, and whether it belongs to the month the page shows
 * (week pages count every day as shown).
 */
public class DateBean {

    private Date date;
    private boolean currentMonth = true;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }
}
