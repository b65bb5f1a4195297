/*
 * Vertical LinearLayout that hosts one scrolling root view, built by the subclass in
 * createRootView, and a FrameLayout header container holding the zoom view under an optional
 * bottom-aligned header view. onInterceptTouchEvent records the down position and claims the
 * gesture once the finger has moved down past the touch slop while isReadyForPullStart reports the
 * content at its top. onTouchEvent then grows the container's height by half the pulled distance
 * and restores the rest height on release. Both handlers return false unless zoom is enabled and a
 * zoom view has been set.
 */
package com.rennoro.nuts.ui.widget.pulltozoomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Base of PullToZoomScrollViewEx: a header (zoom view with an optional header view on top)
 * above scrolling content. Pulling down while the content is at its top stretches the header,
 * which zooms the zoom view; releasing springs it back to its own height.
 */
public abstract class PullToZoomBase<T extends View> extends LinearLayout implements IPullToZoom<T> {

    /**
     * Divisor applied to the finger's travel: a 200px pull grows the header by 100px.
     */
    private static final float FRICTION = 2.0f;

    protected T mRootView;
    protected FrameLayout mHeaderContainer;
    protected View mZoomView;
    protected View mHeaderView;
    protected int mHeaderHeight;

    private boolean isZoomEnabled = true;
    private boolean isZooming = false;
    private boolean isBeingDragged = false;
    private float mInitialY;
    private final int mTouchSlop;

    PullToZoomBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Minimum travel in pixels before a downward move counts as a pull, so taps and small
        // jitters stay with the content.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The container must exist before createRootView runs, because a subclass places it inside
        // the root view there.
        mHeaderContainer = new FrameLayout(context);
        mRootView = createRootView(context, attrs);
        addView(mRootView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRootView(Context context, AttributeSet attrs);

    /**
     * @return true when the content is scrolled to its top
     */
    protected abstract boolean isReadyForPullStart();

    public void setZoomView(View zoomView) {
        if (mZoomView != null) {
            mHeaderContainer.removeView(mZoomView);
        }
        mZoomView = zoomView;
        // Index 0 puts the zoom view beneath any header view, which draws on top of it.
        mHeaderContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            mHeaderContainer.removeView(mHeaderView);
        }
        mHeaderView = headerView;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom gravity keeps the header view on the lower edge while the container stretches
        // taller.
        lp.gravity = android.view.Gravity.BOTTOM;
        mHeaderContainer.addView(headerView, lp);
    }

    public void setHeaderViewSize(int width, int height) {
        // This becomes the rest height that pullHeaderToZoom adds to and returns to.
        mHeaderHeight = height;
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        if (lp == null) {
            // A fresh container has no params yet, so the subclass supplies the type its parent
            // layout expects.
            lp = headerLayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        mHeaderContainer.setLayoutParams(lp);
    }

    protected ViewGroup.LayoutParams headerLayoutParams(int width, int height) {
        return new ViewGroup.LayoutParams(width, height);
    }

    public void setZoomEnabled(boolean isZoomEnabled) {
        this.isZoomEnabled = isZoomEnabled;
    }

    @Override
    public boolean isHideHeader() {
        return false;
    }

    @Override
    public boolean isPullToZoomEnabled() {
        return isZoomEnabled;
    }

    @Override
    public boolean isParallax() {
        return true;
    }

    @Override
    public boolean isZooming() {
        return isZooming;
    }

    @Override
    public void handleStyledAttributes(TypedArray a) {
    }

    @Override
    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public View getZoomView() {
        return mZoomView;
    }

    @Override
    public T getPullRootView() {
        return mRootView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isZoomEnabled || mZoomView == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                isBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = event.getY() - mInitialY;
                // Only a downward move beyond the slop with content at its top starts a pull.
                // Example: slop 16, down at y=100, move to y=120 gives diff 20 > 16.
                if (diff > mTouchSlop && isReadyForPullStart()) {
                    isBeingDragged = true;
                }
                break;
        }
        // Once set, true is returned for the rest of the gesture until the next down resets it.
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isZoomEnabled || mZoomView == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                // The down is consumed only when the content is at its top, so later moves can
                // reach this handler.
                return isReadyForPullStart();
            case MotionEvent.ACTION_MOVE:
                if (isBeingDragged) {
                    // Upward travel is clamped to 0, so the header never shrinks below its rest
                    // height; a 90px pull adds 45px.
                    pullHeaderToZoom(Math.round(Math.max(0, event.getY() - mInitialY) / FRICTION));
                    isZooming = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    isZooming = false;
                    // Passing 0 restores the rest height at once, with no animation.
                    pullHeaderToZoom(0);
                    return true;
                }
                break;
        }
        return false;
    }

    private void pullHeaderToZoom(int extra) {
        // If no size was set, the container's laid-out height becomes the rest height on the first
        // pull.
        if (mHeaderHeight <= 0) {
            mHeaderHeight = mHeaderContainer.getHeight();
        }
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        // With no params yet, the pull leaves the header unchanged.
        if (lp != null) {
            lp.height = mHeaderHeight + extra;
            mHeaderContainer.setLayoutParams(lp);
        }
    }
}
