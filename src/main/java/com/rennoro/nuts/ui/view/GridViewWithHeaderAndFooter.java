/*
 * Wraps any adapter given to this grid in a FooterAdapter, which appends footer cells after the
 * real items. The item cells are padded up to a whole row, and then each footer gets a full row of
 * its own: the first cell holds the footer inside a FullWidthLayout and the other cells are
 * invisible placeholders. The footer list, the column count and the wrapped adapter are shared
 * state. Adding or removing a footer, or changing the column count, calls notifyDataSetChanged so
 * the grid recomputes its cell count. Positions below the wrapped adapter's count pass straight
 * through to it.
 */
package com.rennoro.nuts.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView that can show footer views below its items, each over a whole row: the adapter is
 * wrapped so a footer takes the first cell of its own row, drawn at the full width of the grid,
 * and the other cells of that row stay empty. Item positions seen by listeners are those of the
 * wrapped adapter.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    private final List<View> mFooterViews = new ArrayList<>();
    private FooterAdapter mFooterAdapter;
    private int mNumColumns = 1;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        mNumColumns = numColumns;
        if (mFooterAdapter != null) {
            mFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Column count for the cell arithmetic. It is the grid's current count, or, when that is
     * AUTO_FIT or not positive, the last value passed to setNumColumns, or else 1. This keeps the
     * divisions below from dividing by zero.
     */
    private int columns() {
        int n = getNumColumns();
        if (n == AUTO_FIT || n <= 0) {
            n = mNumColumns > 0 ? mNumColumns : 1;
        }
        return n;
    }

    public void addFooterView(View v) {
        mFooterViews.add(v);
        if (mFooterAdapter != null) {
            mFooterAdapter.notifyDataSetChanged();
        }
    }

    public boolean removeFooterView(View v) {
        boolean removed = mFooterViews.remove(v);
        if (removed && mFooterAdapter != null) {
            mFooterAdapter.notifyDataSetChanged();
        }
        return removed;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter clears the wrapper too; each new adapter gets a fresh wrapper that reads
        // the current footer list.
        mFooterAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(mFooterAdapter);
    }

    private class FooterAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;

        FooterAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            // Registering the grid's observer on the wrapped adapter as well lets changes in the
            // real data reach the grid directly.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            mAdapter.unregisterDataSetObserver(observer);
        }

        /** item cells, padded up to a whole row */
        private int itemCells() {
            int count = mAdapter.getCount();
            int n = columns();
            // Rounds the item count up to a multiple of the column count; e.g. 7 items in 3
            // columns give (7 + 2) / 3 * 3 = 9 cells, so cells 7 and 8 are empty padding.
            return (count + n - 1) / n * n;
        }

        @Override
        public int getCount() {
            // With 7 items, 3 columns and one footer this is 9 + 3 = 12: cell 9 holds the footer,
            // and cells 10 and 11 stay empty.
            return itemCells() + mFooterViews.size() * columns();
        }

        @Override
        public Object getItem(int position) {
            return position < mAdapter.getCount() ? mAdapter.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < mAdapter.getCount() ? mAdapter.getItemId(position) : -1;
        }

        @Override
        public boolean isEnabled(int position) {
            return position < mAdapter.getCount() && mAdapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mAdapter.getCount()) {
                return mAdapter.getItemViewType(position);
            }
            // IGNORE_ITEM_VIEW_TYPE keeps the grid from putting padding and footer cells in its
            // recycler, so they are not handed back as convertView for real items.
            return IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int count = mAdapter.getCount();
            if (position < count) {
                return mAdapter.getView(position, convertView, parent);
            }
            int footerPos = position - itemCells();
            // Only the first cell of a footer's row holds the footer. footerPos / columns() picks
            // which footer; e.g. footerPos 3 in 3 columns is footer 1.
            if (footerPos >= 0 && footerPos % columns() == 0) {
                FullWidthLayout holder = new FullWidthLayout(getContext());
                View footer = mFooterViews.get(footerPos / columns());
                // A view can have only one parent, so the footer is removed from the holder it was
                // placed in earlier before it is added to the new holder.
                if (footer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                holder.addView(footer);
                return holder;
            }
            // empty cell: the padding after the last item, or the rest of a footer row
            View empty = new View(getContext());
            empty.setVisibility(INVISIBLE);
            empty.setMinimumHeight(0);
            return empty;
        }
    }

    /** A cell that measures its child at the full width of the grid. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width available to a footer is the grid's measured width less its horizontal
            // padding, clamped at 0 before the grid has been measured. The cell's own measure mode
            // is kept, so the footer spans the whole row instead of one column.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft() - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
        }
    }
}
