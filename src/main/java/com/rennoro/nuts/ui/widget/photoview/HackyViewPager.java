/*
 * A ViewPager whose touch interception never lets an IllegalArgumentException from the base class
 * escape; when one is thrown, it reports no interception for that event.
 */
package com.rennoro.nuts.ui.widget.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放缩图片的 ViewPager：多指缩放时 ViewPager 会因触点索引越界抛出 IllegalArgumentException，此处吞掉，
 * 让缩放手势交给图片处理。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the event with the page's child, such as a zoomable image,
            // for this call.
            return false;
        }
    }
}
