/*
 * A vertical LinearLayout holding one ListView whose first header is a FrameLayout: the zoom view
 * fills it from behind and the header view sits at its bottom. When the list is at its top and the
 * user drags down past the touch slop, the layout takes the gesture from the list and grows the
 * container's height by half the drag distance. On release or cancel, it resets the height to the
 * base value. onInterceptTouchEvent and onTouchEvent share mInitialY and isBeingDragged. The base
 * height comes from setHeaderViewSize or, failing that, from the container's height at the first
 * pull.
 */
package com.rennoro.nuts.ui.view.pulltozoomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.rennoro.nuts.ui.widget.pulltozoomview.IPullToZoom;

/**
 * ListView whose first row (zoom view with a header view on top) zooms when the list, scrolled to
 * its top, is pulled down; releasing springs it back to its own height.
 */
public class PullToZoomListViewEx extends LinearLayout implements IPullToZoom<ListView> {

    /**
     * Divides the drag distance to get the extra height: a 120px pull makes the header 60px
     * taller.
     */
    private static final float FRICTION = 2.0f;

    private final ListView mRootView;
    private final FrameLayout mHeaderContainer;
    private View mZoomView;
    private View mHeaderView;
    /**
     * Base height of the header container; it is 0 until setHeaderViewSize sets it or the first
     * pull reads the laid-out height.
     */
    private int mHeaderHeight;

    private boolean isZoomEnabled = true;
    private boolean isZooming = false;
    private boolean isBeingDragged = false;
    private float mInitialY;
    private final int mTouchSlop;

    public PullToZoomListViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderContainer = new FrameLayout(context);
        mRootView = new ListView(context);
        mRootView.addHeaderView(mHeaderContainer);
        addView(mRootView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        mRootView.setAdapter(adapter);
    }

    public void setZoomView(View zoomView) {
        if (mZoomView != null) {
            mHeaderContainer.removeView(mZoomView);
        }
        mZoomView = zoomView;
        // Index 0 places the zoom view under the header view, whichever of the two is set first.
        mHeaderContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            mHeaderContainer.removeView(mHeaderView);
        }
        mHeaderView = headerView;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom gravity keeps the header view pinned to the container's bottom edge while the
        // container grows.
        lp.gravity = android.view.Gravity.BOTTOM;
        mHeaderContainer.addView(headerView, lp);
    }

    public void setHeaderViewSize(int width, int height) {
        mHeaderHeight = height;
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        if (lp == null) {
            // A container without layout params yet gets AbsListView.LayoutParams, the type that a
            // ListView row uses.
            lp = new AbsListView.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        mHeaderContainer.setLayoutParams(lp);
    }

    public void setZoomEnabled(boolean isZoomEnabled) {
        this.isZoomEnabled = isZoomEnabled;
    }

    private boolean isReadyForPullStart() {
        if (mRootView.getFirstVisiblePosition() > 0) {
            return false;
        }
        View first = mRootView.getChildAt(0);
        // Ready when the first row is shown and not scrolled above the list's top padding, or when
        // there are no rows yet.
        return first == null || first.getTop() >= mRootView.getPaddingTop();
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
    public ListView getPullRootView() {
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
                // Only a downward move beyond the touch slop, with the list at its top, takes the
                // gesture. Upward moves, and moves while the list is scrolled, stay with the list.
                if (event.getY() - mInitialY > mTouchSlop && isReadyForPullStart()) {
                    isBeingDragged = true;
                }
                break;
        }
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
                // Claims the down only when a pull could start, so that later events of this
                // gesture come here.
                return isReadyForPullStart();
            case MotionEvent.ACTION_MOVE:
                if (isBeingDragged) {
                    // Negative distances clamp to 0, so moving back above the start point returns
                    // the header to its base height instead of shrinking it.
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
                    pullHeaderToZoom(0);
                    return true;
                }
                break;
        }
        return false;
    }

    private void pullHeaderToZoom(int extra) {
        // Falls back to the current laid-out height when no size was set; later pulls reuse that
        // value.
        if (mHeaderHeight <= 0) {
            mHeaderHeight = mHeaderContainer.getHeight();
        }
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        // Without layout params there is no height to change, so the pull has no effect.
        if (lp != null) {
            lp.height = mHeaderHeight + extra;
            mHeaderContainer.setLayoutParams(lp);
        }
    }
}
