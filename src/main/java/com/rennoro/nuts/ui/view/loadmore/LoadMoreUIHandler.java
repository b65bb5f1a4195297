/*
 * Four callbacks that tell a footer the load state: loading, finished with empty and more flags,
 * waiting, or failed with code and message.
 */
package com.rennoro.nuts.ui.view.loadmore;

public interface LoadMoreUIHandler {
	public static final int STATUS_LOADED_NO_MORE = 1;
	/**
	 * Same value as STATUS_LOADED_NO_MORE, both 1.
	 */
	public static final int STATUS_LOADED_EMPTY = STATUS_LOADED_NO_MORE;

	public void onLoading(LoadMoreContainer container);

	public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore);

	public void onWaitToLoadMore(LoadMoreContainer container);

	public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);
}
