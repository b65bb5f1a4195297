/*
 * Fills the grid with one month's cells from SpecialCalendar and reports taps as MONTH.
 */
package com.rennoro.nuts.ui.widget.calendar.view;

import android.content.Context;

import com.rennoro.nuts.ui.widget.calendar.utils.SpecialCalendar;
import com.rennoro.nuts.ui.widget.calendar.utils.SpecialCalendar.CalendarType;

import java.util.Date;
import java.util.List;

/**
 * A month page; one of the three views the month pager reuses (index = position % 3).
 */
public class MonthView extends CalendarView {

    public MonthView(Context context, List<Date> eventDates, int index, int year, int month) {
        super(context, eventDates);
        // The tag holds this view's slot among the views the pager reuses.
        setTag(index);
        // Today is chosen until the pager binds the view to a page.
        showMonth(year, month, new Date());
    }

    /**
     * month is 0-based like Calendar.MONTH, because getMonthDateBeans compares it against that
     * field.
     */
    public void showMonth(int year, int month, Date choosedDate) {
        mAdapter.setDateBeans(SpecialCalendar.getMonthDateBeans(year, month), choosedDate);
    }

    @Override
    protected CalendarType getCalendarType() {
        return CalendarType.MONTH;
    }
}
