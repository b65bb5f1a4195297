/*
 * Contract for a list container with load-more support. Callers report each load's outcome through
 * loadMoreFinish or loadMoreError, and plug in the footer view, its UI handler and the handler
 * that fetches more data.
 */
package com.rennoro.nuts.ui.widget.loadmore;

import android.view.View;
import android.widget.AbsListView;

public interface LoadMoreContainer {
    void loadMoreFinish(boolean empty, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);

    void setShowLoadingForFirstPage(boolean showLoading);

    void setAutoLoadMore(boolean autoLoadMore);

    void setOnScrollListener(AbsListView.OnScrollListener onScrollListener);

    void setLoadMoreView(View view);

    void setLoadMoreUIHandler(LoadMoreUIHandler handler);

    void setLoadMoreHandler(LoadMoreHandler handler);
}
