/*
 * Sets per-item offsets so RecyclerView items are spaced evenly without doubling the vertical
 * gaps, since only adapter position 0 gets a top inset.
 */
package com.rennoro.nuts.util.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距: 每项左右各 horizontal, 下方 vertical, 第一项上方也留 vertical
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mVertical;
    private final int mHorizontal;

    public SpacesItemDecoration(int space) {
        this(space, space);
    }

    public SpacesItemDecoration(int vertical, int horizontal) {
        mVertical = vertical;
        mHorizontal = horizontal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = mHorizontal;
        outRect.right = mHorizontal;
        outRect.bottom = mVertical;
        // With vertical 16, item 0 gets 16 above and every item 16 below, so each gap between rows
        // is 16; a removed view reports NO_POSITION (-1) and gets 0 on top.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? mVertical : 0;
    }
}
