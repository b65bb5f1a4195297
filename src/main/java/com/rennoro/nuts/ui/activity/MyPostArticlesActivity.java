/*
 * Lists one user's posted articles in a paged grid. The adapter is first filled with up to 15
 * locally stored posts, then the first page is requested from the server, and older pages are
 * fetched when the load-more container reaches the end. Two flags tie these steps together.
 * mIsInitData records that any server response has arrived, and until then load-more does not
 * start a request. mIsInitDataSuccess records that a first page replaced the local list, and from
 * then on requests page by the adapter's oldest timestamp and results are appended. The show
 * methods switch between the progress, error, empty and content containers.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.SelectArticleAdapter;
import com.rennoro.nuts.bll.ArticleManager;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetUserPostArticlesRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.view.GridViewWithHeaderAndFooter;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.view.loadmore.LoadMoreGridViewContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.ToastUtil;

import java.util.List;

public class MyPostArticlesActivity extends BaseActivity {
    private String mUserId;
    /**
     * mIsInitData turns true after the first server callback of either kind. mIsInitDataSuccess
     * turns true only after a successful first page, and it selects both the request offset and
     * the append branch in onSuccess.
     */
    boolean mIsInitData, mIsInitDataSuccess;

    private LoadMoreGridViewContainer mLoadMoreContainer;
    private GridView mDataGv;
    private SelectArticleAdapter mAdapter;
    private View mContentContainer, mProgressContainer, mErrorContainer,
            mRefreshView, mNotFoundContainer;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_my_post_articles;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "id" extra names the user whose posts are listed. It is passed to the local query
        // and to every server request.
        mUserId = getIntent().getStringExtra("id");

        mIsInitData = false;
        mIsInitDataSuccess = false;

        initViews();
        // Local data is loaded before the server call. When the cache has items,
        // loadDataFromServer then sees a nonzero count and keeps the list visible instead of
        // showing progress.
        loadDataFromLocal();
        loadDataFromServer(false);
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // Only the default footer type is torn down here.
        if (mLoadMoreContainer != null && mLoadMoreContainer.getFooterView() != null
                && mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView) {
            ((LoadMoreDefaultFooterView) mLoadMoreContainer.getFooterView()).destroy();
        }
        super.onDestroy();
    }

    private void initViews() {
        mContentContainer = findViewById(R.id.contentContainer);
        mProgressContainer = findViewById(R.id.progressContainer);
        mErrorContainer = findViewById(R.id.errorContainer);
        mNotFoundContainer = findViewById(R.id.notFoundContainer);
        mRefreshView = findViewById(R.id.refreshIv);

        mDataGv = (GridViewWithHeaderAndFooter) findViewById(R.id.dataGv);
        mLoadMoreContainer = (LoadMoreGridViewContainer) findViewById(R.id.loadMoreContainer);
        mLoadMoreContainer.setAutoLoadMore(true);
        mLoadMoreContainer.useDefaultHeader();

        mAdapter = new SelectArticleAdapter();
        mAdapter.setIsShowStatus(true);
        mDataGv.setAdapter(mAdapter);

        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Until a server response arrives, load-more ends at once with more still allowed,
                // so scrolling does not start a second request while the first is pending.
                if (!isFinishing()) {
                    if (mIsInitData) {
                        loadDataFromServer(true);
                    } else {
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    }
                }
            }
        });

        mRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh view, shown on the error screen, switches to progress and repeats a
                // non-manual load, which takes the first-page failure handling again.
                showProgress();
                loadDataFromServer(false);
            }
        });
    }

    private void initListeners() {
        mDataGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Article article = (Article) mAdapter.getItem(position);
                // Opens the tapped article by its type and id, then applies the slide transition.
                ActivityUtils.showArticle(MyPostArticlesActivity.this, article.getType(), article.getId());
                ActivityAnimator.startSlideAnimation(MyPostArticlesActivity.this);
            }
        });
    }

    private void loadDataFromLocal() {
        ArticleManager articleManager = new ArticleManager();
        // Takes the first 15 stored posts, the same page size the server requests use.
        List<Article> articleList = articleManager.loadUserPostArticles(this.mUserId, 0, 15);
        this.mAdapter.changeDataList(articleList);
        this.mLoadMoreContainer.loadMoreFinish(false, true);
    }

    private void loadDataFromServer(final boolean manual) {
        // Progress appears only when nothing can be shown yet: no successful first page and an
        // empty adapter.
        if (!mIsInitDataSuccess && mAdapter.getCount() == 0) {
            this.showProgress();
        }

        ExecuteCallback<List<Article>> callback = new ExecuteCallback<List<Article>>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                if (!isFinishing()) {
                    // A failure also sets mIsInitData, so later load-more scrolls retry against
                    // the server.
                    mIsInitData = true;
                    // manual is true only for load-more pages, so that error goes to the footer. A
                    // first-page failure shows the error screen when the list is empty; when
                    // cached items remain, it shows a toast chosen by whether the network is
                    // enabled.
                    if (manual) {
                        mLoadMoreContainer.loadMoreError(0, getString(R.string.common_fail));
                    } else {
                        if (mAdapter.getCount() == 0) {
                            showError();
                        } else {
                            if (!NetUtils.isNetEnabled()) {
                                ToastUtil.showMessage(MyApp.getContext(), R.string.have_no_work);
                            } else {
                                ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                            }
                        }
                    }
                }
            }

            @Override
            public void onSuccess(List<Article> articleList) {
                if (!isFinishing()) {
                    mIsInitData = true;
                    if (!mIsInitDataSuccess) {
                        // The first successful page replaces the local list wholesale rather than
                        // merging with it.
                        mAdapter.changeDataList(articleList);
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        mIsInitDataSuccess = true;
                        showContent();
                    } else {
                        // If the new page starts with the same article id as the current last
                        // item, the old copy is removed before appending, so the overlap appears
                        // once.
                        boolean isFindSame = false;
                        if (articleList.size() > 0 && mAdapter.getCount() > 0 && articleList.get(0).getId().equals(
                                ((Article) mAdapter.getItem(mAdapter.getCount() - 1)).getId()
                        )) {
                            mAdapter.removeData(mAdapter.getCount() - 1);
                            isFindSame = true;
                        }
                        mAdapter.addData(articleList);
                        // Examples: a page of 1 article that duplicates the last item gives
                        // isFinish true; a page of 15 with that duplicate adds 14 and keeps
                        // loading; an empty page gives isFinish true.
                        boolean isFinish = (isFindSame && articleList.size() == 1) ? true : articleList.isEmpty();
                        mLoadMoreContainer.loadMoreFinish(false, !isFinish);
                    }
                }
            }
        };
        // The offset is 0 until a first page succeeds. After that it is the adapter's oldest ct,
        // so later pages continue below the listed posts. Each request asks for 15 articles.
        HttpClient.addAsyncRequest(new GetUserPostArticlesRequest(this, mUserId, mIsInitDataSuccess ? this.mAdapter.getOldestCt() : 0L, 15, callback));
    }

    private void showError() {
        mErrorContainer.setVisibility(View.VISIBLE);
        mContentContainer.setVisibility(View.GONE);
        mNotFoundContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
    }

    private void showProgress() {
        mErrorContainer.setVisibility(View.GONE);
        mContentContainer.setVisibility(View.GONE);
        mNotFoundContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        // An empty list shows the not-found view instead of an empty grid.
        if (mAdapter.getCount() == 0) {
            mNotFoundContainer.setVisibility(View.VISIBLE);
            mContentContainer.setVisibility(View.GONE);
        } else {
            mNotFoundContainer.setVisibility(View.GONE);
            mContentContainer.setVisibility(View.VISIBLE);
        }
        mErrorContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
    }
}
