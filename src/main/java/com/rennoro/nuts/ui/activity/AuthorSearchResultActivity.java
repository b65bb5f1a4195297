/*
 * Shows paged author search results in a grid for the "keyword" intent extra, fetching 15 users
 * per page through HttpClient. onCreate, the refresh button and the grid's load-more handler all
 * go through loadDataFromServer. Its callbacks advance the page, replace or extend the adapter's
 * data, and switch between the progress, no-result, content and error containers. The flags
 * mIsInitData, mIsInitDataSuccess and mIsRefreshing are shared by these paths to decide whether a
 * request may start and whether results replace or append.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.AuthorAdapter;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.request.AuthorSearchRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.view.loadmore.LoadMoreGridViewContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;

import java.util.List;

public class AuthorSearchResultActivity extends BaseActivity {

    /**
     * Zero-based page index for the next request; only a successful response increments it, so a
     * failed page is fetched again with the same index.
     */
    private int mCurrentPage;
    private String mKeyword;
    private GridView mdataGv;
    private View mProgressContainer, mNoFoundContainer, mContentContainer, mErrorContainer;
    private LoadMoreGridViewContainer mLoadMoreContainer;

    private ImageView mRefreshIv;
    private AuthorAdapter mAdapter;

    /**
     * mIsInitData is set after the first response, success or failure, and gates load-more;
     * mIsInitDataSuccess marks that the first successful page has already replaced the adapter
     * data.
     */
    boolean mIsInitDataSuccess, mIsInitData;
    /**
     * Set while a request is outstanding; refresh clicks are ignored until a success or failure
     * callback clears it.
     */
    private boolean mIsRefreshing;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_author_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentPage = 0;
        initViews();
        mKeyword = getIntent().getStringExtra("keyword");
        mTitleBar.setCenterText(mKeyword);
        // The load-more container is marked finished before the first request is sent.
        mLoadMoreContainer.loadMoreFinish(false, true);
        loadDataFromServer(false);
    }

    @Override
    protected void onDestroy() {
        // Only a default footer view is cast and destroyed; other footer types are skipped.
        if (mLoadMoreContainer != null && mLoadMoreContainer.getFooterView() != null && mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView) {
            LoadMoreDefaultFooterView loadMoreDefaultFooterView = (LoadMoreDefaultFooterView) mLoadMoreContainer.getFooterView();
            loadMoreDefaultFooterView.destroy();
        }
        super.onDestroy();
    }

    private void initViews() {
        mProgressContainer = findViewById(R.id.progressContainer);
        mNoFoundContainer = findViewById(R.id.noFoundContainer);
        mContentContainer = findViewById(R.id.contentContainer);
        mErrorContainer = findViewById(R.id.errorContainer);
        mRefreshIv = (ImageView) findViewById(R.id.refreshIv);
        mdataGv = (GridView) findViewById(R.id.dataGv);
        mLoadMoreContainer = (LoadMoreGridViewContainer) findViewById(R.id.loadMoreContainer);
        mLoadMoreContainer.setAutoLoadMore(true);
        mLoadMoreContainer.useDefaultHeader();
        mAdapter = new AuthorAdapter(this);
        // Each grid cell is inflated from this user summary layout set on the adapter.
        mAdapter.setViewLayoutId(R.layout.adapter_view_user_summary);
        mdataGv.setAdapter(mAdapter);
        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Before any response, a load-more trigger just ends the load-more state instead
                // of sending a duplicate request for page 0.
                if (!isFinishing()) {
                    if (mIsInitData) { //避免getCount为0,重复加载数据请求
                        loadDataFromServer(true);
                    } else {
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    }
                }
            }
        });

        mRefreshIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh clears the grid and restarts from page 0, which brings back the progress
                // view; mIsInitDataSuccess is not reset, so after an earlier success the new first
                // page is handled by the append branch.
                if (!mIsRefreshing) {
                    mAdapter.clearData();
                    mIsInitData = false;
                    mCurrentPage = 0;
                    loadDataFromServer(false);
                }
            }
        });
    }

    /**
     * 【on main-thread】
     */
    private void loadDataFromServer(final boolean manual) {
        // manual is true only when load-more calls this, and selects footer error versus full
        // error container on failure.
        mIsRefreshing = true;
        // On the first page, the progress view replaces every other container, including an error
        // shown by an earlier failure.
        if (mCurrentPage == 0) {
            mProgressContainer.setVisibility(View.VISIBLE);
            mContentContainer.setVisibility(View.GONE);
            mNoFoundContainer.setVisibility(View.GONE);
            mErrorContainer.setVisibility(View.GONE);
        }
        HttpClient.addAsyncRequest(new AuthorSearchRequest(this, mKeyword, mCurrentPage, 15, new ExecuteCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> paramEntity) {
                if (!isFinishing()) {
                    mIsInitData = true;
                    mIsRefreshing = false;
                    // Example: after the first success the page goes from 0 to 1, so scrolling to
                    // the end requests page 1 with 15 items.
                    mCurrentPage += 1;
                    // The first successful result replaces the adapter data as received, even if
                    // it is empty.
                    if (!mIsInitDataSuccess) {
                        mAdapter.changeDataList(paramEntity);
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        mIsInitDataSuccess = true;
                    } else {
                        if (paramEntity != null && !paramEntity.isEmpty()) {
                            mLoadMoreContainer.loadMoreFinish(false, true);
                            mAdapter.addData(paramEntity);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty or null later page is the only case where loadMoreFinish
                            // gets false as its second argument.
                            mLoadMoreContainer.loadMoreFinish(false, false);
                        }
                    }
                    // Picks the container from the adapter count, so no results on the first page
                    // show the no-result view.
                    switchRootContainer();
                }
            }

            @Override
            public void onFailure(boolean isProcessed, String errorContent, Throwable error) {
                if (!isFinishing()) {
                    // mIsInitData is set on failure too, so load-more can retry; the page index
                    // stays unchanged.
                    mIsInitData = true;
                    mIsRefreshing = false;
                    if (manual) {
                        mLoadMoreContainer.loadMoreError(0, getString(R.string.common_fail));
                    } else {
                        showErrorContainer();
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    private void switchRootContainer() {
        mErrorContainer.setVisibility(View.GONE);
        // Clears the error view first, then shows the no-result view when the adapter is empty and
        // the grid otherwise.
        if (mAdapter.getCount() == 0) {
            mContentContainer.setVisibility(View.GONE);
            mNoFoundContainer.setVisibility(View.VISIBLE);
            mProgressContainer.setVisibility(View.GONE);
        } else {
            mContentContainer.setVisibility(View.VISIBLE);
            mNoFoundContainer.setVisibility(View.GONE);
            mProgressContainer.setVisibility(View.GONE);
        }
    }

    private void showErrorContainer() {
        mErrorContainer.setVisibility(View.VISIBLE);
        mContentContainer.setVisibility(View.GONE);
        mNoFoundContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
    }
}
