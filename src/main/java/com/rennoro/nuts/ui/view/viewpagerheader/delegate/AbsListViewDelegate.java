package com.rennoro.nuts.ui.view.viewpagerheader.delegate;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

/**
 * Tells whether a list may take a drag: it can unless it is scrolled to its very top.
 */
public class AbsListViewDelegate implements ViewDelegate {

    public boolean isViewBeingDragged(MotionEvent event, AbsListView view) {
        return isReadyForPull(view, event.getX(), event.getY());
    }

    @Override
    public boolean isReadyForPull(View view, float x, float y) {
        AbsListView listView = (AbsListView) view;
        if (listView.getCount() == 0) {
            return false;
        }
        if (listView.getFirstVisiblePosition() == 0) {
            View first = listView.getChildAt(0);
            if (first != null) {
                return first.getTop() < listView.getPaddingTop();
            }
        }
        return true;
    }
}
