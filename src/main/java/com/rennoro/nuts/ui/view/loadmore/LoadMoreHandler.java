/*
 * Single callback that receives the container whose next page should be loaded.
 */
package com.rennoro.nuts.ui.view.loadmore;

public interface LoadMoreHandler {
	void onLoadMore(LoadMoreContainer container);
}
