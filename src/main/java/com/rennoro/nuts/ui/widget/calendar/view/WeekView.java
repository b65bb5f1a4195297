/*
 * Fills the grid with the seven days, Sunday first, of the week that holds a given day, and
 * reports taps as WEEK.
 */
package com.rennoro.nuts.ui.widget.calendar.view;

import android.content.Context;

import com.rennoro.nuts.ui.widget.calendar.utils.SpecialCalendar;
import com.rennoro.nuts.ui.widget.calendar.utils.SpecialCalendar.CalendarType;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A week page; one of the three views the week pager reuses (index = position % 3).
 */
public class WeekView extends CalendarView {

    public WeekView(Context context, List<Date> eventDates, int index, int year, int month, int day) {
        super(context, eventDates);
        setTag(index);
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so the date built is midnight of that year,
        // 0-based month and day.
        calendar.clear();
        calendar.set(year, month, day);
        // Today is chosen until the pager binds the view to a page.
        showWeek(calendar.getTime(), new Date());
    }

    public void showWeek(Date dayOfWeek, Date choosedDate) {
        mAdapter.setDateBeans(SpecialCalendar.getWeekDateBeans(dayOfWeek), choosedDate);
    }

    @Override
    protected CalendarType getCalendarType() {
        return CalendarType.WEEK;
    }
}
