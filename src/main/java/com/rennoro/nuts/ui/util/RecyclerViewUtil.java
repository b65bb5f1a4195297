/*
 * Estimates how far a RecyclerView with a LinearLayoutManager has scrolled, assuming every item is
 * as tall as the first visible child; returns 0 for a null view or when there are no children.
 */
package com.rennoro.nuts.ui.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtil {

    public static int getTopY(RecyclerView recyclerView) {
        int topY = 0;
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            View firstVisibleItem = recyclerView.getChildAt(0);
            if (firstVisibleItem != null) {
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                int itemHeight = firstVisibleItem.getHeight();
                int firstItemBottom = layoutManager.getDecoratedBottom(firstVisibleItem);
                // e.g. first visible position 3, item height 200 and that item's bottom at 150
                // give 4 * 200 - 150 = 650px scrolled.
                topY = (firstVisiblePosition + 1) * itemHeight - firstItemBottom;
            }
        }
        return topY;
    }

}
