/*
 * Lets the load-more container put its footer under a grid. It routes the superclass's add-footer
 * and remove-footer calls to GridViewWithHeaderAndFooter, whose footer fills a whole row. When the
 * wrapped view is any other AbsListView, both calls do nothing.
 */
package com.rennoro.nuts.ui.view.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.rennoro.nuts.ui.view.GridViewWithHeaderAndFooter;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;

/**
 * Load-more container around a GridViewWithHeaderAndFooter: the footer goes below the grid.
 */
public class LoadMoreGridViewContainer extends LoadMoreListViewContainer {

    public LoadMoreGridViewContainer(Context context) {
        super(context);
    }

    public LoadMoreGridViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addFooterView(View view) {
        // mAbsListView comes from the superclass; the type check keeps the cast from throwing.
        if (mAbsListView instanceof GridViewWithHeaderAndFooter) {
            ((GridViewWithHeaderAndFooter) mAbsListView).addFooterView(view);
        }
    }

    @Override
    protected void removeFooterView(View view) {
        if (mAbsListView instanceof GridViewWithHeaderAndFooter) {
            ((GridViewWithHeaderAndFooter) mAbsListView).removeFooterView(view);
        }
    }
}
