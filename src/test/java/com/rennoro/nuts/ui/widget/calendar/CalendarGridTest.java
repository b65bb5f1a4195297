/*
 * Exercises SpecialCalendar's Sunday-first month grid, the row index of a date, and its week and
 * month change checks. It also covers how the month and week pager adapters turn dates into page
 * positions and back, counted from a start page that holds a given date. Every date comes from a
 * noon-time helper, and months use Calendar's 0-based constants.
 */
package com.rennoro.nuts.ui.widget.calendar;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.rennoro.nuts.ui.widget.calendar.adapter.MonthViewPagerAdapter;
import com.rennoro.nuts.ui.widget.calendar.adapter.WeekViewPagerAdapter;
import com.rennoro.nuts.ui.widget.calendar.utils.DateBean;
import com.rennoro.nuts.ui.widget.calendar.utils.SpecialCalendar;
import com.rennoro.nuts.ui.widget.calendar.view.MonthView;
import com.rennoro.nuts.ui.widget.calendar.view.WeekView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The calendar's date grid: Sunday-first rows, the row of a day, week/month changes, pager pages. */
@RunWith(RobolectricTestRunner.class)
public class CalendarGridTest {

    /**
     * Clears every field and sets noon, so equal arguments give equal Dates and no day test sits
     * on a midnight edge.
     */
    private static Date day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, 12, 0);
        return c.getTime();
    }

    @Test
    public void aMonthPageHasWholeSundayFirstRowsAroundItsDays() {
        // 1 August 2026 is a Saturday: 6 days of July before it, 31 days, so 6 rows
        DateBean[] august = SpecialCalendar.getMonthDateBeans(2026, Calendar.AUGUST);
        // 6 lead-in days plus 31 is 37 cells. That rounds up to 6 full rows of 7, which is 42.
        assertEquals(42, august.length);
        // Cell 0 is 1 August minus 6 days, which is Sunday 26 July.
        assertTrue(SpecialCalendar.isSameDay(day(2026, Calendar.JULY, 26), august[0].getDate()));
        assertFalse(august[0].isCurrentMonth());
        assertTrue(SpecialCalendar.isSameDay(day(2026, Calendar.AUGUST, 1), august[6].getDate()));
        assertTrue(august[6].isCurrentMonth());
        // Cells 37 to 41 are the first 5 days of September.
        assertFalse(august[41].isCurrentMonth());
        // February 2026 starts on a Sunday and fills exactly 4 rows
        assertEquals(28, SpecialCalendar.getMonthDateBeans(2026, Calendar.FEBRUARY).length);
    }

    @Test
    public void theRowOfADayAndTheWeekAndMonthChanges() {
        assertEquals(0, SpecialCalendar.getWeekOfMonthPage(day(2026, Calendar.AUGUST, 1)));
        assertEquals(1, SpecialCalendar.getWeekOfMonthPage(day(2026, Calendar.AUGUST, 2)));
        // 31 August is cell 6 + 30 = 36, and 36 / 7 gives row 5.
        assertEquals(5, SpecialCalendar.getWeekOfMonthPage(day(2026, Calendar.AUGUST, 31)));

        // Saturday 1 August ends row 0 and Sunday 2 August starts row 1, so the week changes.
        assertTrue(SpecialCalendar.needChangeWeek(day(2026, Calendar.AUGUST, 1), day(2026, Calendar.AUGUST, 2)));
        // Both dates sit in row 0 of August's grid, so there is no week change even though the
        // month differs.
        assertFalse(SpecialCalendar.needChangeWeek(day(2026, Calendar.JULY, 26), day(2026, Calendar.AUGUST, 1)));
        assertTrue(SpecialCalendar.needChangeMonth(day(2026, Calendar.JULY, 31), day(2026, Calendar.AUGUST, 1)));
        assertFalse(SpecialCalendar.needChangeMonth(day(2026, Calendar.AUGUST, 1), day(2026, Calendar.AUGUST, 31)));
    }

    @Test
    public void pagerPagesCountMonthsAndWeeksFromTheStartPage() {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        List<Date> events = Arrays.asList(day(2026, Calendar.AUGUST, 8));
        List<View> months = new ArrayList<>();
        List<View> weeks = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            months.add(new MonthView(pager.getContext(), events, i, 2026, Calendar.AUGUST));
            weeks.add(new WeekView(pager.getContext(), events, i, 2026, Calendar.AUGUST, 8));
        }
        Calendar start = Calendar.getInstance();
        start.setTime(day(2026, Calendar.AUGUST, 8));

        // Page 120 is the month of the start date, August 2026.
        MonthViewPagerAdapter monthAdapter = new MonthViewPagerAdapter(pager.getContext(), months, events, 120, start, pager);
        // January 2027 is 5 months after August 2026, so 120 + 5 gives 125.
        assertEquals(125, monthAdapter.getPosition(day(2027, Calendar.JANUARY, 3)));
        // One page back is July, and getFirstDay gives its 1st.
        Calendar first = monthAdapter.getFirstDay(119);
        assertEquals(Calendar.JULY, first.get(Calendar.MONTH));
        assertEquals(1, first.get(Calendar.DAY_OF_MONTH));

        // Page 480 is the Sunday-first week of Saturday 8 August, which runs from 2 to 8 August.
        WeekViewPagerAdapter weekAdapter = new WeekViewPagerAdapter(pager.getContext(), weeks, events, 480, start, pager);
        assertEquals(480, weekAdapter.getPosition(day(2026, Calendar.AUGUST, 2)));
        assertEquals(481, weekAdapter.getPosition(day(2026, Calendar.AUGUST, 9)));
        // 1 August falls in the week of 26 July, one page before 480.
        assertEquals(479, weekAdapter.getPosition(day(2026, Calendar.AUGUST, 1)));
        // Page 481 begins on Sunday 9 August, seven days after page 480.
        Calendar sunday = weekAdapter.getFirstDay(481);
        assertTrue(SpecialCalendar.isSameDay(day(2026, Calendar.AUGUST, 9), sunday.getTime()));
    }
}
