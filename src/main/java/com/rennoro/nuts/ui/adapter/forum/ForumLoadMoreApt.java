/*
 * Wraps another BaseCmtAdapter and adds one footer row after its items to page in more data. The
 * footer is a loading row while more data is expected and a no-more row after a failed load.
 * Binding the loading row calls OnLoad.load with the current offset; the callback clears the busy
 * flag, updates the footer state and refreshes. All other rows, view types and holders pass
 * through to the wrapped adapter.
 */
package com.rennoro.nuts.ui.adapter.forum;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.CommentModel;
import com.rennoro.nuts.ui.adapter.comment.BaseCmtAdapter;
import com.rennoro.nuts.ui.adapter.comment.LoadMoreAdapterWrapper;

public class ForumLoadMoreApt extends BaseCmtAdapter<CommentModel>{

    /**
     * Supplies pages. If it is null, binding the footer requests nothing.
     */
    private LoadMoreAdapterWrapper.OnLoad mOnLoad;
    private BaseCmtAdapter mAdapter;
    /**
     * Rows asked for per request, and also the step by which the offset grows after each success.
     */
    private static final int mPageSize = 10;
    /**
     * Offset of the next page: 0 first, then 10, 20 and so on.
     */
    private int mPagePosition = 0;
    /**
     * Chooses the footer layout. A failure sets it to false, and a later success sets it back to
     * true.
     */
    private boolean hasMoreData = true;
    /**
     * Set while a request is out, so that rebinding the footer before the callback arrives does
     * not send a second request.
     */
    private boolean mLoading = false;

    public ForumLoadMoreApt(BaseCmtAdapter adapter, LoadMoreAdapterWrapper.OnLoad onLoad) {
        mAdapter = adapter;
        this.mOnLoad = onLoad;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The footer view types are the layout resource ids themselves, so they can be inflated
        // directly. The wrapped adapter's view types must differ from these two ids, or its rows
        // would be taken for footers.
        if (viewType == R.layout.cmt_list_no_more) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            holder = new NoMoreItemVH(view);
        } else if(viewType==R.layout.cmt_list_loading){
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            holder = new LoadingItemVH(view);
        }else{
            holder = mAdapter.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingItemVH) {
            // Binding the loading footer is what asks for the next page. It fires on a bind of
            // that footer while no load is pending.
            if (!mLoading) {
                requestData(mPagePosition, mPageSize);
            }
        }else if(holder instanceof NoMoreItemVH){

        }else{
            mAdapter.onBindViewHolder(holder,position);
        }
    }

    private void requestData(final int pagePosition, final int pageSize) {
        if (mOnLoad != null) {
            mLoading = true;
            mOnLoad.load(pagePosition, pageSize, new LoadMoreAdapterWrapper.ILoadCallback() {
                @Override
                public void onSuccess() {
                    mLoading = false;
                    // The offset grows by the fixed page size, not by the number of rows that
                    // actually arrived.
                    mPagePosition += mPageSize;
                    hasMoreData = true;
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure() {
                    mLoading = false;
                    // Switches the footer to the no-more row, which never triggers a request, so
                    // loading stops until something rebinds a loading footer.
                    hasMoreData = false;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. Example: a wrapped adapter with 10 items gives
        // 11 rows; positions 0 to 9 go to the wrapped adapter and position 10 is the footer. With
        // 0 items, the footer is the only row.
        if (position == getItemCount() - 1 ) {
            return hasMoreData?R.layout.cmt_list_loading:R.layout.cmt_list_no_more;
        }else{
            return mAdapter.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount()+1;
    }

    public interface OnLoad {
        void load(int pagePosition, int pageSize, LoadMoreAdapterWrapper.ILoadCallback callback);
    }

    public interface ILoadCallback {
        void onSuccess();
        void onFailure();
    }

    static class LoadingItemVH extends RecyclerView.ViewHolder{
        public LoadingItemVH(View itemView) {
            super(itemView);
        }
    }

    static class NoMoreItemVH extends RecyclerView.ViewHolder{
        public NoMoreItemVH(View itemView) {
            super(itemView);
        }
    }
}
