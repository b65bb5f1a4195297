package com.rennoro.nuts.ui.adapter.comment;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment list adapter base: keeps the rows in a list that pages are appended to; subclasses
 * create and bind the rows.
 */
public abstract class BaseCmtAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> mDataSet = new ArrayList<>();

    public List<T> getDataSet() {
        return mDataSet;
    }

    /**
     * Adds a page after the rows already shown. A null page adds nothing.
     */
    public void appendData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mDataSet.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }
}
