/*
 * Shows paged article search results for the "keyword" intent extra, optionally searching by
 * category, and fetches 15 articles per page through HttpClient. onCreate, the refresh button and
 * the load-more handler all go through loadDataFromServer. Its callbacks advance the page, replace
 * or extend the adapter's list, and choose which of the progress, no-result, content or error
 * containers is visible. Three flags shared by the callbacks and listeners decide when a load-more
 * or refresh may start a request.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.ArticleAdapter;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.request.ArticleSearchRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;

import java.util.List;

public class ArticleSearchResultActivity extends BaseActivity {
    /**
     * Zero-based page index sent with the next request; it is incremented only on success, so a
     * failed page is requested again with the same index.
     */
    private int mCurrentPage;
    private boolean byCategory;
    private String mKeyword;
    private ListView mDataLv;
    private View mProgressContainer, mNoFoundContainer, mContentContainer, mErrorContainer;
    private LoadMoreListViewContainer mLoadMoreContainer;

    private ImageView mRefreshIv;
    private ArticleAdapter mAdapter;

    /**
     * mIsInitData turns true after the first response of either outcome and gates load-more;
     * mIsInitDataSuccess marks that a successful page has already replaced the adapter's list, so
     * later pages are appended.
     */
    boolean mIsInitDataSuccess, mIsInitData;
    /**
     * True from the start of a request until its success or failure callback; the refresh button
     * ignores clicks while it is set.
     */
    private boolean mIsRefreshing;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_article_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentPage = 0;
        initViews();
        // Read after initViews but before the first request, which sends it as the search term;
        // getStringExtra yields null when the extra is absent.
        mKeyword = getIntent().getStringExtra("keyword");
        byCategory = getIntent().getBooleanExtra("byCategory", false);
        mTitleBar.setCenterText(mKeyword);
        loadDataFromServer(false);
    }

    @Override
    protected void onDestroy() {
        // The footer is cast and destroyed only when it is the default footer view; any other
        // footer type is left alone.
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
        mDataLv = (ListView) findViewById(R.id.dataLv);
        mRefreshIv = (ImageView) findViewById(R.id.refreshIv);
        mLoadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.loadMoreContainer);
        mLoadMoreContainer.setAutoLoadMore(true);
        mLoadMoreContainer.useDefaultHeader();
        mAdapter = new ArticleAdapter();
        mDataLv.setAdapter(mAdapter);
        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Until the first response arrives, a load-more trigger only finishes the
                // load-more state, so no second request for page 0 is started.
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
                // Refresh empties the list and resets the page to 0 so the progress view shows
                // again; mIsInitDataSuccess keeps its value, so after an earlier success the new
                // first page goes through the append branch.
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
        // manual is true only for load-more calls and decides whether a failure shows an inline
        // footer error or the full error container.
        mIsRefreshing = true;
        // Only the first page hides the content behind the progress view; later pages keep the
        // list visible while the footer loads.
        if (mCurrentPage == 0) {
            mProgressContainer.setVisibility(View.VISIBLE);
            mContentContainer.setVisibility(View.GONE);
            mNoFoundContainer.setVisibility(View.GONE);
        }
        HttpClient.addAsyncRequest(new ArticleSearchRequest(this, byCategory, mKeyword, mCurrentPage, 15, new ExecuteCallback<List<Article>>() {
            @Override
            public void onSuccess(List<Article> paramEntity) {
                if (!isFinishing()) {
                    mIsInitData = true;
                    // Example: the first success moves the page from 0 to 1, so the next load-more
                    // asks for page 1 with size 15.
                    mCurrentPage += 1;
                    mIsRefreshing = false;
                    // The first successful page replaces the list as it arrives, even when it is
                    // empty.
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
                            // An empty or null later page is the only place loadMoreFinish gets
                            // false as its second argument.
                            mLoadMoreContainer.loadMoreFinish(false, false);
                        }
                    }
                    // The visible container is chosen from the adapter count, so an empty first
                    // page ends on the no-result view.
                    switchRootContainer();
                }
            }

            @Override
            public void onFailure(boolean isProcessed, String errorContent, Throwable error) {
                if (!isFinishing()) {
                    // Failure also sets mIsInitData so a later load-more can retry the same page.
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
        // Hides the error view, then shows either the no-result view or the content depending on
        // whether the adapter holds any rows.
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
