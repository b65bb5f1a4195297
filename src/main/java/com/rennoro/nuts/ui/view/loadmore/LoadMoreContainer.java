/*
 * Contract for a list host that pages in more data: it takes a footer view, UI and load handlers,
 * and is told when a page finished or failed.
 */
package com.rennoro.nuts.ui.view.loadmore;

import android.view.View;
import android.widget.AbsListView;

public interface LoadMoreContainer {

	void setLoadMoreView(View view);

	void setLoadMoreUIHandler(LoadMoreUIHandler handler);

	void setLoadMoreHandler(LoadMoreHandler handler);

	void setAutoLoadMore(boolean autoLoadMore);

	void setShowLoadingForFirstPage(boolean showLoading);

	void loadMoreFinish(boolean empty, boolean hasMore);
	
	void loadMoreError(int errorCode, String errorMessage);

	void setOnScrollListener(AbsListView.OnScrollListener onScrollListener);
}
