/*
 * Hands both touch decisions of this FrameLayout to one listener. Once a listener is set, the
 * intercept choice and the layout's own touch handling return whatever the listener returns. The
 * usual FrameLayout behaviour runs only while no listener is set.
 */
package com.rennoro.nuts.ui.view.viewpagerheader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Layout that hands its intercept and touch events to a listener.
 */
public class TouchCallbackLayout extends FrameLayout {

    /**
     * If onLayoutInterceptTouchEvent returns true, the gesture is taken from the children, and the
     * rest of its events reach onLayoutTouchEvent.
     */
    public interface TouchEventListener {
        boolean onLayoutInterceptTouchEvent(MotionEvent event);

        boolean onLayoutTouchEvent(MotionEvent event);
    }

    private TouchEventListener mTouchEventListener;

    public TouchCallbackLayout(Context context) {
        super(context);
    }

    public TouchCallbackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEventListener(TouchEventListener listener) {
        mTouchEventListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The super call is skipped entirely when a listener exists, so the listener alone decides
        // the result.
        if (mTouchEventListener != null) {
            return mTouchEventListener.onLayoutInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchEventListener != null) {
            return mTouchEventListener.onLayoutTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
