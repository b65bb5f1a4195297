/*
 * Reserves mSize pixels below every item in a vertically laid-out RecyclerView. It fills that
 * strip with the drawable, under the items, across the parent's width inside its horizontal
 * padding.
 */
package com.rennoro.nuts.ui.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of the given drawable and height below every item of a vertical list.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDrawable;
    private final int mSize;

    public VerticalDividerItemDecoration(Drawable drawable, int size) {
        mDrawable = drawable;
        mSize = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts after the child's bottom margin; e.g. a child ending at y 300 with
            // margin 0 and size 2 gets y 300 to 302. With zero margins, this is exactly the space
            // that getItemOffsets reserved.
            int top = child.getBottom() + lp.bottomMargin;
            mDrawable.setBounds(left, top, right, top + mSize);
            mDrawable.draw(c);
        }
    }
}
