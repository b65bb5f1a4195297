package com.rennoro.nuts.ui.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dividers of the given drawable and size right of and below every cell of a grid.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDrawable;
    private final int mSize;

    public GridDividerItemDecoration(Drawable drawable, int size) {
        mDrawable = drawable;
        mSize = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mSize, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            // below the cell, then right of it (down to the bottom divider's end)
            mDrawable.setBounds(child.getLeft() - lp.leftMargin, bottom, right + mSize, bottom + mSize);
            mDrawable.draw(c);
            mDrawable.setBounds(right, child.getTop() - lp.topMargin, right + mSize, bottom);
            mDrawable.draw(c);
        }
    }
}
