/*
 * Adds one footer row after the rows of a wrapped BaseCmtAdapter and hands every other row to that
 * adapter unchanged. The footer shows either a loading view or a no-more view, depending on
 * hasMoreData. Binding the loading footer calls the OnLoad with the current offset and page size.
 * The callback then either refreshes the list and advances the offset, or switches the footer to
 * no-more.
 */
package com.rennoro.nuts.ui.adapter.comment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.CmtModel;

public class LoadMoreAdapterWrapper extends BaseCmtAdapter<CmtModel> {
    /**
     * Passed as the page size on every request and added to the offset after each success, so
     * offsets go 0, 10, 20 and so on.
     */
    private static final int mPageSize = 10;

    /**
     * Offset of the next page to request, not a page index.
     */
    private int mPagePosition = 0;
    /**
     * Starts true, so an empty wrapped adapter still yields one loading row at position 0, and
     * binding that row starts the first load.
     */
    private boolean hasMoreData = true;

    public interface OnLoad {
        void load(int pagePosition, int pageSize, ILoadCallback callback);
    }

    public interface ILoadCallback {
        void onSuccess();

        void onFailure();
    }

    private BaseCmtAdapter mAdapter;
    private OnLoad mOnLoad;

    public LoadMoreAdapterWrapper(BaseCmtAdapter adapter, OnLoad onLoad) {
        mAdapter = adapter;
        mOnLoad = onLoad;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // The footer view types are the layout ids themselves, so they can be inflated directly.
        // The wrapped adapter must not use either id as its own view type, or its rows would get
        // footer holders.
        if (viewType == R.layout.cmt_list_no_more) {
            view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            holder = new NoMoreItemVH(view);
        } else if (viewType == R.layout.cmt_list_loading) {
            view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            holder = new LoadingItemVH(view);
        } else {
            holder = mAdapter.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind of the loading footer issues one request with the offset as it stands at that
        // moment.
        if (holder instanceof LoadingItemVH) {
            requestData(mPagePosition, mPageSize);
        } else if (holder instanceof NoMoreItemVH) {
            // the "no more" footer has nothing to bind
        } else {
            // Positions pass through unchanged because the footer always sits after the last
            // wrapped row.
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    private void requestData(int pagePosition, int pageSize) {
        // With no loader, no request is made and the footer keeps the loading layout.
        if (mOnLoad != null) {
            mOnLoad.load(pagePosition, pageSize, new ILoadCallback() {
                @Override
                public void onSuccess() {
                    notifyDataSetChanged();
                    mPagePosition += mPageSize;
                    hasMoreData = true;
                }

                @Override
                public void onFailure() {
                    // Only the flag changes here, so the footer switches to no-more the next time
                    // the list asks for the last row's type.
                    hasMoreData = false;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 5 wrapped items the count is 6: position 5 gets a footer type, and
        // positions 0 to 4 get the wrapped adapter's types.
        return position == (getItemCount() - 1) ? (hasMoreData ? R.layout.cmt_list_loading : R.layout.cmt_list_no_more) :
                mAdapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + 1;
    }

    static class NoMoreItemVH extends RecyclerView.ViewHolder {

        public NoMoreItemVH(View itemView) {
            super(itemView);
        }
    }

    static class LoadingItemVH extends RecyclerView.ViewHolder {

        public LoadingItemVH(View itemView) {
            super(itemView);
        }
    }
}
