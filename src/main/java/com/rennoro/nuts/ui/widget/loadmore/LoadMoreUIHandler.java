/*
 * Callbacks through which a load-more container drives its footer UI across the loading, finished,
 * waiting and error states.
 */
package com.rennoro.nuts.ui.widget.loadmore;

public interface LoadMoreUIHandler {
    int STATUS_LOADED_NO_MORE = 1;
    int STATUS_LOADED_EMPTY = 1;

    void onLoading(LoadMoreContainer container);

    void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore);

    void onWaitToLoadMore(LoadMoreContainer container);

    void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);
}
