/*
 * FrameLayout wrapping a RecyclerView whose first adapter row is a FrameLayout header container,
 * holding the zoom view under the header view. onInterceptTouchEvent records the down position and
 * claims a downward move while the list cannot scroll further up. onTouchEvent then sets the
 * container height to the rest height plus half the distance pulled, and on up or cancel puts the
 * rest height back. The rest height comes only from setHeaderLayoutParams, and the header row is
 * attached only when the adapter is a LibraryBaseRecyclerViewAdapter.
 */
package com.rennoro.nuts.ui.widget.pulltozoomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.support.v7.widget.RecyclerView;

import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;

/**
 * A RecyclerView whose first row is a header (zoom view with a header view over it). Pulling down
 * while the list is at its top stretches the header; letting go gives it back its height.
 */
public class PullToZoomRecyclerViewEx extends FrameLayout implements IPullToZoom<RecyclerView> {

    private RecyclerView mRootView;
    private FrameLayout mHeaderContainer;
    private View mZoomView;
    private View mHeaderView;
    private int mHeaderHeight;
    private boolean mZooming;
    /**
     * -1 means no gesture is in progress; it is set on down and cleared on up or cancel.
     */
    private float mLastY = -1;

    public PullToZoomRecyclerViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomRecyclerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRootView = new RecyclerView(context);
        addView(mRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHeaderContainer = new FrameLayout(context);
        // RecyclerView params, because the container becomes a row of the RecyclerView.
        mHeaderContainer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHeaderLayoutParams(AbsListView.LayoutParams params) {
        // While this rest height is 0 or less, moves never resize the header.
        mHeaderHeight = params.height;
        mHeaderContainer.setLayoutParams(new RecyclerView.LayoutParams(params.width, params.height));
    }

    /**
     * The header row is added to the program's base adapter as its first header.
     */
    public void setAdapterAndLayoutManager(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRootView.setLayoutManager(layoutManager);
        // Other adapter types get no header row, so the zoom and header views are not shown.
        if (adapter instanceof LibraryBaseRecyclerViewAdapter) {
            ((LibraryBaseRecyclerViewAdapter) adapter).addHeader(mHeaderContainer);
        }
        mRootView.setAdapter(adapter);
    }

    public void setZoomView(View zoomView) {
        if (mZoomView != null) {
            mHeaderContainer.removeView(mZoomView);
        }
        mZoomView = zoomView;
        mHeaderContainer.addView(zoomView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            mHeaderContainer.removeView(mHeaderView);
        }
        mHeaderView = headerView;
        mHeaderContainer.addView(headerView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isPullToZoomEnabled() && !isHideHeader()
                && mLastY >= 0 && ev.getY() > mLastY && !mRootView.canScrollVertically(-1)) {
            // Claimed only for a downward move after a recorded down while the list cannot scroll
            // up; the following moves then go to onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mLastY >= 0 && mHeaderHeight > 0) {
                    // Distance is measured from the down point and clamped at 0; with rest height
                    // 300 and an 80px pull the header becomes 340.
                    float pulled = Math.max(0, ev.getY() - mLastY);
                    // Records whether the header is stretched, so release only resets it after an
                    // actual pull.
                    mZooming = pulled > 0;
                    setHeaderHeight(mHeaderHeight + (int) (pulled / 2));
                }
                // Moves are consumed even when no resize happens.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the down position stops further moves from resizing until the next
                // down.
                mLastY = -1;
                if (mZooming) {
                    mZooming = false;
                    setHeaderHeight(mHeaderHeight);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mHeaderContainer.getLayoutParams();
        // Relies on the params set by the constructor or setHeaderLayoutParams.
        params.height = height;
        mHeaderContainer.setLayoutParams(params);
    }

    @Override
    public boolean isHideHeader() {
        return false;
    }

    @Override
    public boolean isPullToZoomEnabled() {
        return true;
    }

    @Override
    public boolean isParallax() {
        return false;
    }

    @Override
    public boolean isZooming() {
        return mZooming;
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
    public RecyclerView getPullRootView() {
        return mRootView;
    }
}
