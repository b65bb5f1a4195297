/*
 * Decides, from the touch events a host layout forwards, when a gesture should move the header
 * above a ViewPager, and reports the moves through OnViewPagerTouchListener. The host calls
 * onLayoutInterceptTouchEvent from its intercept step, passing the current header height. Once
 * that returns true, the host sends the rest of the gesture to onLayoutTouchEvent, which reports
 * each move and, on release, whether it was a fling. The host must also keep setHeaderExpand
 * current, because an upward drag below the header is taken only while the header is expanded.
 */
package com.rennoro.nuts.ui.view.viewpagerheader.tools;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Turns the touch events of a layout with a header above a ViewPager into header moves: a vertical
 * drag inside the header area, or a drag the current page does not take, moves the header.
 */
public class ViewPagerHeaderHelper {

    public interface OnViewPagerTouchListener {
        boolean isViewBeingDragged(MotionEvent event);

        void onMoveStarted(float eventY);

        void onMove(float eventY, float yDx);

        void onMoveEnded(boolean isFling, float flingVelocityY);
    }

    private final OnViewPagerTouchListener mListener;
    private final int mTouchSlop;
    private final int mMinimumFlingVelocity;
    private final int mMaximumFlingVelocity;
    private VelocityTracker mVelocityTracker;

    private boolean mHandlingTouchEventFromDown;
    private boolean mIsBeingMove;
    private boolean mIsHeaderExpand = true;
    private float mInitialMotionX;
    private float mInitialMotionY;
    private float mLastMotionY;

    public ViewPagerHeaderHelper(Context context, OnViewPagerTouchListener listener) {
        mListener = listener;
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
        mMinimumFlingVelocity = config.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = config.getScaledMaximumFlingVelocity();
    }

    public boolean onLayoutInterceptTouchEvent(MotionEvent event, int headerHeight) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionX = event.getX();
                mInitialMotionY = mLastMotionY = event.getY();
                mIsBeingMove = false;
                // a touch that starts in the header is handled from its down event
                mHandlingTouchEventFromDown = mInitialMotionY < headerHeight;
                if (mHandlingTouchEventFromDown) {
                    mListener.onMoveStarted(mInitialMotionY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialMotionY;
                float dx = event.getX() - mInitialMotionX;
                // Only a mostly vertical move beyond the touch slop counts; e.g. with a slop of
                // 16, dy -30 and dx 10 passes, while dy -30 and dx 40 does not.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // An upward move is taken only while the header is expanded. A downward move
                    // is taken only when the listener says the current page is not being dragged
                    // itself.
                    boolean canMove = (dy < 0 && mIsHeaderExpand)
                            || (dy > 0 && !mListener.isViewBeingDragged(event));
                    if (canMove) {
                        mIsBeingMove = true;
                        // Resetting mLastMotionY here makes the first onMove delta measure from
                        // the point where the move was claimed, not from the down.
                        mLastMotionY = event.getY();
                        mListener.onMoveStarted(mLastMotionY);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingMove = false;
                break;
        }
        return false;
    }

    public boolean onLayoutTouchEvent(MotionEvent event) {
        // The tracker is obtained lazily for each gesture and recycled on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Deltas are relative to the previous event; e.g. from y 300 to 280 the listener
                // gets onMove(280, -20). Moves of a gesture this helper did not claim only update
                // mLastMotionY.
                if (mHandlingTouchEventFromDown || mIsBeingMove) {
                    mListener.onMove(y, y - mLastMotionY);
                }
                mLastMotionY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastMotionY = event.getY();
                // Velocity in pixels per second, capped at the system maximum. Its sign follows
                // the finger, so an upward fling is negative, and a speed at or below the system
                // minimum is reported with isFling false.
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
                float velocityY = mVelocityTracker.getYVelocity();
                boolean isFling = Math.abs(velocityY) > mMinimumFlingVelocity;
                mListener.onMoveEnded(isFling, velocityY);
                mHandlingTouchEventFromDown = false;
                mIsBeingMove = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
        }
        // Other actions, such as down, are consumed as well, so the host keeps receiving the
        // gesture.
        return true;
    }

    public float getInitialMotionY() {
        return mInitialMotionY;
    }

    public float getLastMotionY() {
        return mLastMotionY;
    }

    public void setHeaderExpand(boolean isHeaderExpand) {
        mIsHeaderExpand = isHeaderExpand;
    }
}
