/*
 * Adds a divider decoration to a RecyclerView, choosing the grid, vertical or horizontal
 * decoration class from the kind of layout manager set on it. The resource-id overload resolves
 * the drawable and delegates to the first overload, so the layout manager must be set before
 * either call.
 */
package com.rennoro.nuts.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.rennoro.nuts.ui.view.recyclerview.GridDividerItemDecoration;
import com.rennoro.nuts.ui.view.recyclerview.HorizontalDividerItemDecoration;
import com.rennoro.nuts.ui.view.recyclerview.VerticalDividerItemDecoration;

public class RecyclerViewHelper {

    /**
     * Each call adds a further decoration instead of replacing an earlier one.
     */
    public static void setDivider(RecyclerView recyclerView, Drawable drawable, int size) {
        if (recyclerView == null) {
            throw new IllegalArgumentException("recyclerView is null");
        } else if (recyclerView.getLayoutManager() == null) {
            throw new IllegalArgumentException("recyclerView.getLayoutManager() is null");
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager
                || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so this grid check must come before
            // the linear one, or grids would get a linear divider.
            recyclerView.addItemDecoration(new GridDividerItemDecoration(drawable, size));
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            // A LinearLayoutManager only reports VERTICAL or HORIZONTAL, so one of the two
            // branches below runs.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                recyclerView.addItemDecoration(new VerticalDividerItemDecoration(drawable, size));
            } else if (linearLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(drawable, size));
            }
        } else {
            // Any other LayoutManager, such as a custom one, ends here.
            throw new IllegalArgumentException("not support this LayoutManager");
        }
    }

    /**
     * drawableId is a drawable resource id resolved with the view's context. A null recyclerView
     * throws here, before the argument checks run.
     */
    public static void setDivider(RecyclerView recyclerView, int drawableId, int size) {
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), drawableId);
        setDivider(recyclerView, drawable, size);
    }
}
