package com.rennoro.nuts.ui.widget.calendar.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.rennoro.nuts.ui.widget.calendar.utils.SpecialCalendar;
import com.rennoro.nuts.ui.widget.calendar.view.WeekView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Week pages around the starting week: page initIndex shows the week of the given calendar, page
 * initIndex + n the n-th week after it. Three WeekViews are reused by position % 3.
 */
public class WeekViewPagerAdapter extends PagerAdapter {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private List<View> mViews;
    private int mInitIndex;
    private Calendar mInitWeekStart; // Sunday of page mInitIndex
    private ViewPager mPager;
    private Date mChoosedDate;

    public WeekViewPagerAdapter(Context context, List<View> views, List<Date> eventDates, int initIndex, Calendar calendar, ViewPager pager) {
        mViews = views;
        mInitIndex = initIndex;
        mInitWeekStart = SpecialCalendar.getWeekStart(calendar.getTime());
        mPager = pager;
        mChoosedDate = calendar.getTime();
    }

    @Override
    public int getCount() {
        return mInitIndex * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WeekView view = (WeekView) mViews.get(position % 3);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        bind(view, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // the three views are reused by the next pages; instantiateItem moves them
    }

    /**
     * The Sunday of the page's week.
     */
    public Calendar getFirstDay(int position) {
        Calendar calendar = (Calendar) mInitWeekStart.clone();
        calendar.add(Calendar.DATE, (position - mInitIndex) * 7);
        return calendar;
    }

    public int getPosition(Date date) {
        long diff = SpecialCalendar.getWeekStart(date).getTimeInMillis() - mInitWeekStart.getTimeInMillis();
        // rounded, so a daylight-saving hour does not shift the week
        return (int) Math.floor((double) Math.round((double) diff / DAY) / 7) + mInitIndex;
    }

    /**
     * Chooses the day and turns to its week.
     */
    public void go2Date(Date date) {
        mChoosedDate = date;
        int position = getPosition(date);
        mPager.setCurrentItem(position, false);
        refreshPage(position, date);
    }

    /**
     * Turns to the week of the day without choosing it.
     */
    public void go2DatePage(Date date) {
        mPager.setCurrentItem(getPosition(date), false);
    }

    /**
     * Chooses a day of the week shown.
     */
    public void chooseDate2(Date date) {
        refreshPage(mPager.getCurrentItem(), date);
    }

    public void refreshPage(int position, Date choosedDate) {
        mChoosedDate = choosedDate;
        bind((WeekView) mViews.get(position % 3), position);
    }

    public void updateEvents(List<Date> eventDates) {
        for (View view : mViews) {
            ((WeekView) view).updateEvents(eventDates);
        }
    }

    private void bind(WeekView view, int position) {
        view.showWeek(getFirstDay(position).getTime(), mChoosedDate);
    }
}
