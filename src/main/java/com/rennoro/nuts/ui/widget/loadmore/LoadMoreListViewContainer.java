/*
 * After inflation it takes its first child as the list, attaches any footer stored earlier and
 * installs its own scroll listener. That listener forwards every event to the caller's listener
 * and records whether the end is near. When scrolling stops near the end it starts a load, or,
 * with auto loading off, asks the footer UI to show a tap prompt. tryToPerformLoadMore sets
 * mIsLoading, then calls the UI handler and then the LoadMoreHandler. The caller must end each
 * load with loadMoreFinish or loadMoreError, or no later load starts.
 */
package com.rennoro.nuts.ui.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * 包住一个 ListView（第一个子视图）的加载更多容器：滚到底部时调用 LoadMoreHandler，
 * 底部视图（LoadMoreUIHandler）显示加载中、加载完毕、没有更多或失败。
 */
public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer {

    protected AbsListView mAbsListView;
    private AbsListView.OnScrollListener mOnScrollListener;
    private LoadMoreUIHandler mLoadMoreUIHandler;
    private LoadMoreHandler mLoadMoreHandler;
    private View mFooterView;

    private boolean mIsLoading;
    private boolean mHasMore = false;
    private boolean mAutoLoadMore = true;
    private boolean mLoadError = false;
    private boolean mListEmpty = true;
    private boolean mShowLoadingForFirstPage = false;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cast throws if child 0 is not an AbsListView; footers attach only when it is a
        // ListView.
        mAbsListView = (AbsListView) getChildAt(0);
        init();
    }

    public void useDefaultFooter() {
        LoadMoreDefaultFooterView footerView = new LoadMoreDefaultFooterView(getContext());
        // Starts hidden; once set as the UI handler, the footer itself decides when to appear.
        footerView.setVisibility(GONE);
        setLoadMoreView(footerView);
        // The same view acts as footer and as UI handler, so state callbacks restyle it directly.
        setLoadMoreUIHandler(footerView);
    }

    /**
     * 旧页面的叫法，同 useDefaultFooter
     */
    public void useDefaultHeader() {
        useDefaultFooter();
    }

    public View getFooterView() {
        return mFooterView;
    }

    private void init() {
        // A footer given before inflation was only stored by setLoadMoreView and is added to the
        // list here.
        if (mFooterView != null) {
            addFooterView(mFooterView);
        }
        // Takes the list's only scroll listener slot; callers register theirs through
        // setOnScrollListener and receive every event through this one.
        mAbsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean mIsEnd = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
                // Loading starts only when scrolling comes to rest at the end, not on every
                // onScroll frame during a fling.
                if (scrollState == SCROLL_STATE_IDLE && mIsEnd) {
                    onReachBottom();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // Being within one item of the end counts as the end; for example, first 10 plus 8
                // visible is 18, which is at least 19 - 1 when there are 19 items.
                mIsEnd = firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            }
        });
    }

    protected void addFooterView(View view) {
        if (mAbsListView instanceof ListView) {
            ((ListView) mAbsListView).addFooterView(view);
        }
    }

    protected void removeFooterView(View view) {
        if (mAbsListView instanceof ListView) {
            ((ListView) mAbsListView).removeFooterView(view);
        }
    }

    public void tryToPerformLoadMore() {
        if (mIsLoading) {
            return;
        }
        // no more content and also not load for first page
        if (!mHasMore && !(mListEmpty && mShowLoadingForFirstPage)) {
            return;
        }
        // Set before the handlers run, so a scroll or tap during onLoadMore returns early; it is
        // cleared only by loadMoreFinish or loadMoreError.
        mIsLoading = true;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoading(this);
        }
        if (null != mLoadMoreHandler) {
            mLoadMoreHandler.onLoadMore(this);
        }
    }

    private void onReachBottom() {
        // if has error, just leave what it should be
        if (mLoadError) {
            return;
        }
        if (mAutoLoadMore) {
            tryToPerformLoadMore();
        } else if (mHasMore && mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onWaitToLoadMore(this);
        }
    }

    @Override
    public void setShowLoadingForFirstPage(boolean showLoading) {
        mShowLoadingForFirstPage = showLoading;
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        mOnScrollListener = l;
    }

    @Override
    public void setLoadMoreView(View view) {
        // has not been initialized
        if (mAbsListView == null) {
            mFooterView = view;
            return;
        }
        // remove previous
        if (mFooterView != null && mFooterView != view) {
            removeFooterView(mFooterView);
        }
        mFooterView = view;
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tryToPerformLoadMore();
            }
        });
        addFooterView(view);
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        mLoadMoreUIHandler = handler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    /**
     * page has loaded
     */
    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        // A finished load clears the error and loading flags so the next bottom-reach can load
        // again; emptyResult feeds the first-page rule in tryToPerformLoadMore.
        mLoadError = false;
        mListEmpty = emptyResult;
        mIsLoading = false;
        mHasMore = hasMore;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadFinish(this, emptyResult, hasMore);
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        // mHasMore and mListEmpty keep their values, so a footer tap retries under the same
        // conditions.
        mIsLoading = false;
        mLoadError = true;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadError(this, errorCode, errorMessage);
        }
    }
}
