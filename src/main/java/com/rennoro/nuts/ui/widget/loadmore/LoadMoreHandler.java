/*
 * Callback that receives the container when more items should be loaded.
 */
package com.rennoro.nuts.ui.widget.loadmore;

public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
