/*
 * Concrete pull-to-zoom view whose root is a ScrollView holding a vertical LinearLayout: the
 * header container first, then the optional content view from setScrollContentView. A pull can
 * start only while the ScrollView's scroll position is 0.
 */
package com.rennoro.nuts.ui.widget.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * ScrollView whose top part (zoom view) zooms when pulled down; setScrollContentView gives the
 * content below it.
 */
public class PullToZoomScrollViewEx extends PullToZoomBase<ScrollView> {

    private LinearLayout mContainer;
    private View mContentView;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRootView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context);
        // No over-scroll glow or bounce at the edges.
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        // This runs inside the base constructor; mContainer has no field initializer, so the value
        // assigned here is kept after the subclass fields are initialised.
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(VERTICAL);
        mContainer.addView(mHeaderContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.addView(mContainer, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    public void setScrollContentView(View contentView) {
        if (mContentView != null) {
            mContainer.removeView(mContentView);
        }
        mContentView = contentView;
        mContainer.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected ViewGroup.LayoutParams headerLayoutParams(int width, int height) {
        // The container sits in a LinearLayout, so setHeaderViewSize needs LinearLayout params
        // here.
        return new LinearLayout.LayoutParams(width, height);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return mRootView.getScrollY() == 0;
    }
}
