package com.galvavio.easyui.widget.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One day cell of the calendar, handed to DayViewAdapter and CalendarCellDecorator.
 */
public class CalendarCellView extends FrameLayout {

    public CalendarCellView(Context context) {
        super(context);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
