/*
 * Contract for a page indicator: page count, selection, current index, total.
 */
package com.rennoro.nuts.ui.view;

public interface PagerIndicator {
    void setNum(int num);
    void setSelected(int index);
    int getCurrentIndex();
    int getTotal();
}
