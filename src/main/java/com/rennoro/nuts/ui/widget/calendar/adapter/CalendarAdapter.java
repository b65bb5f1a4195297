/*
 * Backs a day grid with an array of DateBean cells, a list of event dates and one chosen date.
 * setDateBeans swaps in a whole page of cells together with its chosen day, and setEventDates
 * replaces the dot dates; both redraw the grid. getView reuses or inflates a cell, then takes its
 * number, colour and dot only from the bean and these fields. It compares by calendar day, so the
 * time of day in any Date never matters.
 */
package com.rennoro.nuts.ui.widget.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.calendar.utils.DateBean;
import com.rennoro.nuts.ui.widget.calendar.utils.SpecialCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The day cells of one month or week page: the chosen day is marked, today is coloured, days with
 * activities get a dot and days of the neighbour months are greyed.
 */
public class CalendarAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty, so getCount returns 0 and the grid shows nothing before the first
     * setDateBeans.
     */
    private DateBean[] mDateBeans = new DateBean[0];
    /**
     * Never null: setEventDates turns a null list into an empty one, so hasEvent can loop without
     * a check.
     */
    private List<Date> mEventDates = new ArrayList<>();
    /**
     * May be null, and isSameDay returns false for null, so no cell is marked as chosen.
     */
    private Date mChoosedDate;

    public CalendarAdapter(Context context, List<Date> eventDates) {
        mContext = context;
        setEventDates(eventDates);
    }

    public void setDateBeans(DateBean[] dateBeans, Date choosedDate) {
        mDateBeans = dateBeans;
        mChoosedDate = choosedDate;
        notifyDataSetChanged();
    }

    public void setEventDates(List<Date> eventDates) {
        mEventDates = eventDates == null ? new ArrayList<Date>() : eventDates;
        notifyDataSetChanged();
    }

    public DateBean[] getDateBeans() {
        return mDateBeans;
    }

    /**
     * Linear scan by year and day of year, run once per cell on each redraw; an empty list gives
     * false.
     */
    public boolean hasEvent(Date date) {
        for (Date eventDate : mEventDates) {
            if (SpecialCalendar.isSameDay(eventDate, date)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return mDateBeans.length;
    }

    @Override
    public DateBean getItem(int position) {
        return mDateBeans[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every visual property below is set on each call to clear the state
        // of the cell's previous day.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.calendar_day_cell, parent, false);
        }
        TextView dayTv = (TextView) convertView.findViewById(R.id.calendar_day_tv);
        View eventView = convertView.findViewById(R.id.calendar_day_event);

        DateBean bean = getItem(position);
        Calendar calendar = SpecialCalendar.getCalendar(bean.getDate());
        dayTv.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

        boolean chosen = SpecialCalendar.isSameDay(bean.getDate(), mChoosedDate);
        // Today is read at bind time, so the today colour moves to a new day only when the grid is
        // redrawn.
        boolean today = SpecialCalendar.isSameDay(bean.getDate(), new Date());
        dayTv.setSelected(chosen);
        // Priority runs chosen, then other month, then today, then plain; for example, today shown
        // in a neighbour-month cell gets the other-month colour.
        int color = chosen ? R.color.calendar_day_chosen
                : !bean.isCurrentMonth() ? R.color.calendar_day_other_month
                : today ? R.color.calendar_day_today : R.color.calendar_day_text;
        dayTv.setTextColor(mContext.getResources().getColor(color));
        // INVISIBLE rather than GONE keeps the dot's space, so cells with and without events lay
        // out alike.
        eventView.setVisibility(hasEvent(bean.getDate()) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
