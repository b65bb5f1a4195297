/*
 * Reserves mSize pixels to the right of every item in a horizontally laid-out RecyclerView. It
 * fills that strip with the drawable, under the items, across the parent's height inside its
 * vertical padding.
 */
package com.rennoro.nuts.ui.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of the given drawable and width right of every item of a horizontal list.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDrawable;
    private final int mSize;

    public HorizontalDividerItemDecoration(Drawable drawable, int size) {
        mDrawable = drawable;
        mSize = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mSize, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts after the child's right margin; e.g. a child ending at x 200 with
            // margin 0 and size 4 gets x 200 to 204. With zero margins, this is exactly the space
            // that getItemOffsets reserved.
            int left = child.getRight() + lp.rightMargin;
            mDrawable.setBounds(left, top, left + mSize, bottom);
            mDrawable.draw(c);
        }
    }
}
