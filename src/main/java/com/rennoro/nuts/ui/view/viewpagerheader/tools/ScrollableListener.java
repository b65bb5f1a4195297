package com.rennoro.nuts.ui.view.viewpagerheader.tools;

import android.view.MotionEvent;

/**
 * Queried per touch event to decide whether this view takes the drag.
 */
public interface ScrollableListener {

    /**
     * @return true if the View (AbsListView, ScrollView, ...) is draggable, or false otherwise.
     */
    boolean isViewBeingDragged(MotionEvent event);

}
