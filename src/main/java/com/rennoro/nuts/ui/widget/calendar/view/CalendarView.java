/*
 * Builds a seven-column GridView and creates its CalendarAdapter. Subclasses fill that adapter and
 * name their page type. The grid's own item listener looks up the tapped DateBean and passes the
 * type, row and bean to the single OnCalendarClickListener, if one is set.
 */
package com.rennoro.nuts.ui.widget.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.rennoro.nuts.ui.widget.calendar.adapter.CalendarAdapter;
import com.rennoro.nuts.ui.widget.calendar.utils.DateBean;
import com.rennoro.nuts.ui.widget.calendar.utils.SpecialCalendar.CalendarType;

import java.util.Date;
import java.util.List;

/**
 * A page of the calendar: a 7-column grid of day cells. A tap reports the page type, the tapped
 * row and the day.
 */
public abstract class CalendarView extends GridView {

    protected CalendarAdapter mAdapter;
    private OnCalendarClickListener mListener;

    public CalendarView(Context context, List<Date> eventDates) {
        super(context);
        setNumColumns(7);
        // A transparent selector hides the grid's press highlight, so only the cell's own selected
        // state and colour mark the chosen day.
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setVerticalScrollBarEnabled(false);
        mAdapter = new CalendarAdapter(context, eventDates);
        setAdapter(mAdapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    DateBean dateBean = mAdapter.getItem(position);
                    // The row is position / 7, so position 15 gives row 2; week pages hold 7 cells
                    // and always report row 0.
                    mListener.onCalendarClick(getCalendarType(), position / 7, dateBean);
                }
            }
        });
    }

    protected abstract CalendarType getCalendarType();

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the dated dots of this page only and redraws it.
     */
    public void updateEvents(List<Date> eventDates) {
        mAdapter.setEventDates(eventDates);
    }

    public interface OnCalendarClickListener {
        void onCalendarClick(CalendarType type, int row, DateBean dateBean);
    }
}
