/*
 * Makes smoothScrollToPosition travel five times faster than the stock LinearSmoothScroller. The
 * direction still comes from this layout manager.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * smoothScrollToPosition 滚得更快的 LinearLayoutManager（回到顶部等长距离滚动）。
 */
public class FastScrollLinearLayoutManager extends LinearLayoutManager {

    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The direction comes from LinearLayoutManager, which points toward the target
                // from the first visible position along the orientation.
                return FastScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            // On a 480 dpi screen this is 5/480 ≈ 0.0104 ms per pixel, so 1000 px takes about 10
            // ms of linear travel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 5 ms per 160 px, against 25 by default
                return 5f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
