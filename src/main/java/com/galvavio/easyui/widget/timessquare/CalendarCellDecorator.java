package com.galvavio.easyui.widget.timessquare;

import java.util.Date;

/**
 * Called for every cell, including days outside the shown month; currentMonth tells them apart.
 */
public interface CalendarCellDecorator {
    /**
     *当日历呈现每个单元格时，这个方法将被调用。设置cellView的参数来控制外观
     *
     * @param cellView   被绘制的单元格{@link CalendarCellView}
     * @param date    单元格所属的日期
     * @param currentMonth  如果{@code true}, date属于日历当前显示的月份
     */
    void decorate(CalendarCellView cellView, Date date, boolean currentMonth);
}
