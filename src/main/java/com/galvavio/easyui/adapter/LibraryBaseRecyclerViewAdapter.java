package com.galvavio.easyui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of data, with optional header and footer views around it.
 * Adapter positions run headers, then data, then footers. Header view types are -1000 + index,
 * footer view types -2000 + index, data rows use getItemViewType's 0 unless a subclass says
 * otherwise. Hidden headers or footers are left out of every count.
 * Subclasses give the row layout (getLayoutId), make the holder from the inflated row and bind one
 * data item; the position they get is the index in the data list.
 */
public abstract class LibraryBaseRecyclerViewAdapter<DataSource, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;

    private final Context mContext;
    private final List<DataSource> mDataSource = new ArrayList<>();
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private boolean mShowHeader = true;
    private boolean mShowFooter = true;

    public LibraryBaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public Context getAdapterContext() {
        return mContext;
    }

    public void startActivity(Intent intent) {
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /** row layout of a data item */
    protected abstract int getLayoutId();

    /** holder of an inflated data row */
    protected abstract VH onCreateViewHolder(View view);

    /** binds data item number position of the data list */
    protected abstract void onBindViewHolder(VH holder, DataSource data, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size()) {
            return new FixedViewHolder(detach(mHeaders.get(viewType - TYPE_HEADER)));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooters.size()) {
            return new FixedViewHolder(detach(mFooters.get(viewType - TYPE_FOOTER)));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return onCreateViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedViewHolder) {
            return;
        }
        int dataPosition = position - getHeaderCount();
        if (dataPosition >= 0 && dataPosition < mDataSource.size()) {
            onBindViewHolder((VH) holder, mDataSource.get(dataPosition), dataPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            return TYPE_HEADER + position;
        }
        int footerStart = headerCount + mDataSource.size();
        if (position >= footerStart) {
            return TYPE_FOOTER + position - footerStart;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + mDataSource.size() + getFooterCount();
    }

    /************************ data ************************/

    public List<DataSource> getDataSource() {
        return mDataSource;
    }

    public int getDataSourceCount() {
        return mDataSource.size();
    }

    /**
     * @param position index in the data list (not the adapter position)
     */
    public DataSource getItem(int position) {
        return position >= 0 && position < mDataSource.size() ? mDataSource.get(position) : null;
    }

    /** replaces all data */
    public void resetData(List<DataSource> list) {
        mDataSource.clear();
        if (list != null) {
            mDataSource.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** removes all data */
    public void clearData() {
        mDataSource.clear();
        notifyDataSetChanged();
    }

    /** appends at the end */
    public void addData(List<DataSource> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mDataSource.addAll(list);
        notifyDataSetChanged();
    }

    /** inserts at the top */
    public void insertData(List<DataSource> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mDataSource.addAll(0, list);
        notifyDataSetChanged();
    }

    public void removeData(List<DataSource> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mDataSource.removeAll(list);
        notifyDataSetChanged();
    }

    public void removeData(DataSource data) {
        if (mDataSource.remove(data)) {
            notifyDataSetChanged();
        }
    }

    /************************ header / footer ************************/

    public void addHeader(@NonNull View header) {
        if (!mHeaders.contains(header)) {
            mHeaders.add(header);
            notifyDataSetChanged();
        }
    }

    public void addFooter(@NonNull View footer) {
        if (!mFooters.contains(footer)) {
            mFooters.add(footer);
            notifyDataSetChanged();
        }
    }

    /** removes all header views */
    public void removeHeader() {
        if (!mHeaders.isEmpty()) {
            mHeaders.clear();
            notifyDataSetChanged();
        }
    }

    public void setHeaderVisibility(boolean shouldShow) {
        if (mShowHeader != shouldShow) {
            mShowHeader = shouldShow;
            notifyDataSetChanged();
        }
    }

    public void setFooterVisibility(boolean shouldShow) {
        if (mShowFooter != shouldShow) {
            mShowFooter = shouldShow;
            notifyDataSetChanged();
        }
    }

    public int getHeaderCount() {
        return mShowHeader ? mHeaders.size() : 0;
    }

    public int getFooterCount() {
        return mShowFooter ? mFooters.size() : 0;
    }

    public View getHeader(int index) {
        return index >= 0 && index < mHeaders.size() ? mHeaders.get(index) : null;
    }

    public View getFooter(int index) {
        return index >= 0 && index < mFooters.size() ? mFooters.get(index) : null;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
