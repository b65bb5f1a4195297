/*
 * ViewPager whose swiping can be switched off: while the flag is false, touches are neither
 * intercepted nor handled, so children still get their events and setCurrentItem still moves
 * pages.
 */
package com.galvavio.easyui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off; pages can still be changed from code.
 */
public class XCViewPager extends ViewPager {
    private boolean isScrollable = true;

    public XCViewPager(Context context) {
        super(context);
    }

    public XCViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.isScrollable = scrollable;
    }

    public boolean isScrollable() {
        return isScrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The flag is checked first, so super never sees the event while scrolling is off,
        // including the rest of a drag already under way.
        return isScrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScrollable && super.onInterceptTouchEvent(ev);
    }
}
