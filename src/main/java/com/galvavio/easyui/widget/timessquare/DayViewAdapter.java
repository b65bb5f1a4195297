/*
 * Contract for a single callback that sets up each calendar cell view.
 */
package com.galvavio.easyui.widget.timessquare;

public interface DayViewAdapter {
    /**
     *设置日历单元格视图的参数。
     *
     * @param cellView 需要设置的CalendarCellView
     */
    void makeCellView(CalendarCellView cellView);
}
