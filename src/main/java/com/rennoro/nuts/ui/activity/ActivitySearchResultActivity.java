/*
 * Searches events by the keyword from the intent extra "keyword" and lists them in pages of 15,
 * loading more pages as the list scrolls. Four containers (progress, content, no result, error)
 * stand for the screen's states, and only the matching one is made visible. The flags
 * mIsRefreshing, mIsInitData and mIsInitDataSuccess, together with mCurrentPage, track progress
 * through the loads. The first load and each tap on refresh start from page 0 and report failure
 * on the full-screen error view. Load-more requests report failure on the list footer instead.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.ActivityAdapter;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.request.ActivitySearchRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;

import java.util.List;

public class ActivitySearchResultActivity extends BaseActivity {

    private LoadMoreListViewContainer mLoadMoreContainer;
    private ListView mDataLv;

    private View mProgressContainer;
    private View mContentContainer;
    private View mNoFoundContainer;
    private View mErrorContainer;
    private ImageView mRefreshIv;

    private ActivityAdapter mAdapter;

    /**
     * Zero-based page index sent with the next request; it rises by one only on a successful
     * response, so a failed page is asked for again.
     */
    private int mCurrentPage;
    private String mKeyword;

    // 是否正在刷新, 防止重复刷新
    private boolean mIsRefreshing;
    // 初次加载是否已完成
    boolean mIsInitData;
    // 初始化数据是否成功
    boolean mIsInitDataSuccess;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The page index is reset before the first load so that the progress view is shown.
        mCurrentPage = 0;
        initViews();

        mKeyword = getIntent().getStringExtra("keyword");
        mTitleBar.setCenterText(mKeyword);

        loadDataFromServer(false);
    }

    @Override
    protected void onDestroy() {
        // Tears down the default footer when one is in use; the type check guards the cast.
        if (mLoadMoreContainer != null) {
            if (mLoadMoreContainer.getFooterView() != null) {
                if (mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView) {
                    ((LoadMoreDefaultFooterView)mLoadMoreContainer.getFooterView()).destroy();
                }
            }
        }
        super.onDestroy();
    }

    private void initViews() {
        mProgressContainer = findViewById(R.id.progressContainer);
        mNoFoundContainer = findViewById(R.id.noFoundContainer);
        mContentContainer = findViewById(R.id.contentContainer);
        mErrorContainer = findViewById(R.id.errorContainer);
        mDataLv = (ListView) findViewById(R.id.dataLv);
        mRefreshIv = (ImageView) findViewById(R.id.refreshIv);

        mLoadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.loadMoreContainer);
        // Auto load-more calls the handler below when the list reaches its end.
        mLoadMoreContainer.setAutoLoadMore(true);
        mLoadMoreContainer.useDefaultHeader();

        mAdapter = new ActivityAdapter(this);
        mDataLv.setAdapter(mAdapter);

        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Load-more is ignored while the screen is closing. Before the first response
                // arrives it is closed at once with (false, true) rather than sending a second
                // request.
                if (!isFinishing()) {
                    if (mIsInitData) {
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
                // A refresh is skipped while a request is running. Otherwise it empties the list,
                // clears mIsInitData and goes back to page 0, so the progress view is shown again.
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
     * manual is true only for load-more requests. It decides whether a failure goes to the footer
     * or to the full-screen error view.
     */
    private void loadDataFromServer(final boolean manual) {
        mIsRefreshing = true;
        // Only the first page covers the content with the progress view; later pages load under
        // the visible list.
        if (mCurrentPage == 0) {
            mProgressContainer.setVisibility(View.VISIBLE);
            mContentContainer.setVisibility(View.GONE);
            mNoFoundContainer.setVisibility(View.GONE);
        }
        HttpClient.addAsyncRequest(new ActivitySearchRequest(this, mKeyword, mCurrentPage,
                15, new ExecuteCallback<List<Activity>>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                // Callbacks that arrive after the screen starts finishing are dropped, so the
                // views are not touched after close.
                if (!isFinishing()) {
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
            public void onSuccess(List<Activity> activities) {
                if (!isFinishing()) {
                    mIsRefreshing = false;
                    mIsInitData = true;
                    mCurrentPage++;

                    // The first successful response replaces the adapter's list, even if it is
                    // empty. Later responses append, and an empty page closes load-more with
                    // (false, false).
                    if (!mIsInitDataSuccess) {
                        mAdapter.changeDataList(activities);
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        mIsInitDataSuccess = true;
                    } else {
                        if (activities == null || activities.isEmpty()) {
                            mLoadMoreContainer.loadMoreFinish(false, false);
                        } else {
                            mLoadMoreContainer.loadMoreFinish(false, true);
                            mAdapter.addData(activities);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // Picks content or no-result from the adapter's item count, so an empty first
                    // page shows the no-result view.
                    switchRootContainer();
                }
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    /**
     * Hides the error view and shows content when the adapter has items, or the no-result view
     * when it has none.
     */
    private void switchRootContainer() {
        mErrorContainer.setVisibility(View.GONE);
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

    /**
     * Shows only the error view, which holds the refresh button.
     */
    private void showErrorContainer() {
        mErrorContainer.setVisibility(View.VISIBLE);
        mContentContainer.setVisibility(View.GONE);
        mNoFoundContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
    }
}
