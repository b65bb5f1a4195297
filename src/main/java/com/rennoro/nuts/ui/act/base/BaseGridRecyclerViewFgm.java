/*
 * Grid version of the recycler-view fragment: a subclass returning a span count of 1 or more gets
 * a GridLayoutManager, while 0, the default, keeps the parent's layout manager. Adding a header or
 * footer installs a span lookup that makes headers and footers take a whole row. That lookup uses
 * the manager created in getLayoutManager, so addHeader and addFooter need to run after it.
 */
package com.rennoro.nuts.ui.act.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseGridRecyclerViewFgm extends BaseRecyclerViewFgm {
    private GridLayoutManager mLayoutManager;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Below 1 the parent's layout manager is kept and no grid is made, so mLayoutManager stays
        // unset.
        if (getSpanCount() < 1)
            return super.getLayoutManager();
        // A new manager is made on each call, and the field keeps the latest one, which is the one
        // setSpanSizeLookup changes.
        mLayoutManager = new GridLayoutManager(getTopActivity(), getSpanCount());
        return mLayoutManager;
    }

    protected int getSpanCount() {
        return 0;
    }

    @Override
    public void addHeader(@NonNull View view) {
        super.addHeader(view);
        if (getSpanCount() < 1) return;
        setSpanSizeLookup();
    }

    @Override
    public void addFooter(@NonNull View view) {
        super.addFooter(view);
        if (getSpanCount() < 1) return;
        setSpanSizeLookup();
    }

    private void setSpanSizeLookup() {
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 头部和尾部占满整行
                return position >= getHeaderCount() && position < getCount() - getFooterCount() ? 1 : getSpanCount();
            }
        });
    }
}
