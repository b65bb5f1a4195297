package com.rennoro.nuts.ui.widget.calendar.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.rennoro.nuts.ui.widget.calendar.utils.SpecialCalendar;
import com.rennoro.nuts.ui.widget.calendar.view.MonthView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Month pages around the starting month: page initIndex shows the month of the given calendar,
 * page initIndex + n the n-th month after it. Three MonthViews are reused by position % 3.
 */
public class MonthViewPagerAdapter extends PagerAdapter {

    private List<View> mViews;
    private int mInitIndex;
    private int mInitMonths; // year * 12 + month of page mInitIndex
    private ViewPager mPager;
    private Date mChoosedDate;

    public MonthViewPagerAdapter(Context context, List<View> views, List<Date> eventDates, int initIndex, Calendar calendar, ViewPager pager) {
        mViews = views;
        mInitIndex = initIndex;
        mInitMonths = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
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
        MonthView view = (MonthView) mViews.get(position % 3);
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
     * The 1st of the page's month.
     */
    public Calendar getFirstDay(int position) {
        int months = mInitMonths + position - mInitIndex;
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.clear();
        calendar.set(months / 12, months % 12, 1);
        return calendar;
    }

    public int getPosition(Date date) {
        Calendar calendar = SpecialCalendar.getCalendar(date);
        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH) - mInitMonths + mInitIndex;
    }

    /**
     * Chooses the day and turns to its month.
     */
    public void go2Date(Date date) {
        mChoosedDate = date;
        int position = getPosition(date);
        mPager.setCurrentItem(position, false);
        refreshPage(position, date);
    }

    /**
     * Turns to the month of the day without choosing it.
     */
    public void go2DatePage(Date date) {
        mPager.setCurrentItem(getPosition(date), false);
    }

    /**
     * Chooses a day of the month shown.
     */
    public void chooseDate2(Date date) {
        refreshPage(mPager.getCurrentItem(), date);
    }

    public void refreshPage(int position, Date choosedDate) {
        mChoosedDate = choosedDate;
        bind((MonthView) mViews.get(position % 3), position);
    }

    public void updateEvents(List<Date> eventDates) {
        for (View view : mViews) {
            ((MonthView) view).updateEvents(eventDates);
        }
    }

    private void bind(MonthView view, int position) {
        Calendar first = getFirstDay(position);
        view.showMonth(first.get(Calendar.YEAR), first.get(Calendar.MONTH), mChoosedDate);
    }
}
