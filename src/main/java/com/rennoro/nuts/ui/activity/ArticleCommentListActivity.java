/*
 * Shows a paginated list of comments on one article, identified by the "id" intent extra. onCreate
 * gets the article from ArticleManager or, if that returns null, fetches it; only then does
 * initData set up the adapter and load-more handler, show stored comments and request the first
 * server page. Later pages use the adapter's oldest ct as the cursor. Writing a new comment or a
 * reply opens SendCommentActivity with request code 10011, and the saved comment is put at the top
 * of the list. Tapping a row opens a dialog that sends love, reply or report requests.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.ArticleCommentListAdapter;
import com.rennoro.nuts.bll.ArticleCommentManager;
import com.rennoro.nuts.bll.ArticleManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.ArticleComment;
import com.rennoro.nuts.request.AutoLoveArticleCommentRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetArticleCommentListRequest;
import com.rennoro.nuts.request.GetArticleRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.ReportCommentRequest;
import com.rennoro.nuts.ui.dialog.SendCommentDialog;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.ToastUtil;

import java.util.List;

public class ArticleCommentListActivity extends BaseActivity {
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_article_comment_list;
    }

    /**
     * Created only in initData, so it stays null until the article is available.
     */
    ArticleCommentListAdapter mAdapter;
    ArticleCommentManager mArticleCommentManager = new ArticleCommentManager();

    View mProgressContainer;

    ImageView mWriteCmtIv;
    ListView mDataLv;

    String mArticleId;

    /**
     * Set true by the first server response, whether it succeeds or fails; until then load-more
     * closes at once without sending a request.
     */
    boolean mIsInitData;
    /**
     * Set true after the first page has replaced the list; it chooses cursor 0 or the oldest ct,
     * and replacing or appending.
     */
    boolean mIsInitDataSuccess;

    /**
     * Allows only one love request at a time; every callback outcome clears it again.
     */
    boolean mIsRefreshing;
    /**
     * The row tapped last; all dialog callbacks act on it.
     */
    ArticleComment mCurrentArticleComment;

    /**
     * initData is called only once this holds an article, either loaded or fetched.
     */
    Article mArticle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
        mArticleId = getIntent().getStringExtra("id");
        mArticle = new ArticleManager().load(mArticleId);
        // With no article, a progress view is shown and initData waits for the fetch to succeed.
        if (mArticle == null) {
            mProgressContainer.setVisibility(View.VISIBLE);
            HttpClient.addAsyncRequest(new GetArticleRequest(this, mArticleId, new ExecuteCallback<Article>() {
                @Override
                public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                    // isFinishing checks keep late callbacks from touching a closing screen.
                    if (!isFinishing()) {
                        // The toast appears only when isProcessed is false, but the screen closes
                        // in both cases because it cannot work without its article.
                        if (!isProcessed) {
                            ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                        }
                        finishWithAnimation();
                    }
                }

                @Override
                public void onSuccess(Article article) {
                    if (!isFinishing()) {
                        mProgressContainer.setVisibility(View.GONE);
                        mArticle = article;
                        initData();
                    }
                }

                @Override
                public void onCancel() {

                }
            }));
        } else {
            mProgressContainer.setVisibility(View.GONE);
            initData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10011 is the request code for both the write icon and the dialog's reply option.
        if ((resultCode == RESULT_OK) && (requestCode == 10011)) {
            // The returned id is looked up through mArticleCommentManager and the comment is
            // inserted at position 0, with the list scrolled to the top.
            String id = data.getStringExtra("id");
            ArticleComment articleComment = mArticleCommentManager.load(id);
            mAdapter.addData(0, articleComment);
            mDataLv.setSelection(0);
        }
    }

    private LoadMoreListViewContainer mLoadMoreContainer;

    @Override
    protected void onDestroy() {
        // The default footer view is destroyed before super.onDestroy.
        if (mLoadMoreContainer != null
                && mLoadMoreContainer.getFooterView() != null
                && (mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView)) {
            ((LoadMoreDefaultFooterView) mLoadMoreContainer.getFooterView()).destroy();
        }
        super.onDestroy();
    }

    private void initViews() {
        mProgressContainer = findViewById(R.id.progressContainer);
        mWriteCmtIv = (ImageView) findViewById(R.id.writeCmtIv);
        mDataLv = (ListView) findViewById(R.id.dataLv);
        mLoadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.loadMoreContainer);

        mLoadMoreContainer.setAutoLoadMore(true);
        mLoadMoreContainer.useDefaultHeader();
    }

    private void initListeners() {
        mWriteCmtIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    //未登录状态
                    if (!ConfigManager.getInstance().loadSingle().isAutoLogin()) {
                        handleUnauthorized();//授权拦截
                    } else {
                        // The article id goes out as "id"; the saved comment returns through
                        // onActivityResult.
                        Intent intent = new Intent(ArticleCommentListActivity.this, SendCommentActivity.class);
                        intent.putExtra("id", mArticleId);
                        startActivityForResult(intent, 10011);
                    }
                }
            }
        });
        mDataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved in a field because the dialog callbacks below run later and read it from
                // there.
                mCurrentArticleComment = mAdapter.getItem(position);
                LogUtil.e(mCurrentArticleComment.isLove() + " is love");
                // The dialog receives the comment's current love state.
                SendCommentDialog sendCommentDialog = new SendCommentDialog(ArticleCommentListActivity.this, mCurrentArticleComment.isLove());
                sendCommentDialog.setOnCommentActionListener(new SendCommentDialog.OnCommentActionListener() {
                    @Override
                    public void onZan() {
                        // Taps while an earlier love request is pending are ignored.
                        if (!mIsRefreshing) {
                            mIsRefreshing = true;
                            HttpClient.addAsyncRequest(new AutoLoveArticleCommentRequest(MyApp.getContext(), mCurrentArticleComment, new ExecuteCallback<ArticleComment>() {
                                @Override
                                public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                    ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                                    mIsRefreshing = false;
                                }

                                @Override
                                public void onSuccess(ArticleComment articleComment) {
                                    // The returned comment is not inserted; the list is only
                                    // redrawn from the items it already holds.
                                    mAdapter.notifyDataSetChanged();
                                    mIsRefreshing = false;
                                }

                                @Override
                                public void onCancel() {
                                    mIsRefreshing = false;
                                }
                            }));
                        }
                    }

                    @Override
                    public void onComment() {
                        Intent intent = new Intent(ArticleCommentListActivity.this, SendCommentActivity.class);
                        intent.putExtra("id", mArticleId);
                        // Adding "uid" with the commenter's user id marks this launch as a reply;
                        // the article id is passed as for a new comment.
                        intent.putExtra("uid", mCurrentArticleComment.getUserId());
                        startActivityForResult(intent, 10011);
                    }

                    @Override
                    public void onReport() {
                        // Each tap sends a new report request for the current comment with the
                        // article type.
                        HttpClient.addAsyncRequest(new ReportCommentRequest(ArticleCommentListActivity.this, mCurrentArticleComment.getId(), ReportCommentRequest.TYPE_ARTICLE, new ExecuteCallback<Void>() {
                            @Override
                            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                            }

                            @Override
                            public void onSuccess(Void aVoid) {
                                ToastUtil.showMessage(MyApp.getContext(), R.string.report_success);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }));
                    }
                });
                sendCommentDialog.show();
            }
        });
    }

    private void initData() {
        //设置标题
        mTitleBar.setCenterText(getString(R.string.discussion_area));
        mAdapter = new ArticleCommentListAdapter(this);
        mDataLv.setAdapter(mAdapter);
        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if (!isFinishing()) {
                    if (mIsInitData) {
                        loadDataFromServer(true);
                    } else {
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    }
                }
            }
        });
        // Stored comments are shown at once, then the server page replaces them when it arrives.
        loadDataFromLocal();
        loadDataFromServer(false);
    }

    private void loadDataFromLocal() {
        // Arguments 0 and 15 match the 15-item page size of the server requests.
        List<ArticleComment> commentList = mArticleCommentManager.loadArticleComments(mArticleId, 0, 15);
        mAdapter.changeDataList(commentList);
        mLoadMoreContainer.loadMoreFinish(false, true);
    }

    private void loadDataFromServer(final boolean manual) {
        // The cursor is 0 until a first page has succeeded and the oldest ct in the adapter after
        // that, so a failed first load is retried from the start.
        HttpClient.addAsyncRequest(new GetArticleCommentListRequest(MyApp.getContext(), mArticleId, mIsInitDataSuccess ? mAdapter.getOldestCt() : 0L, 15, new ExecuteCallback<List<ArticleComment>>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                if (!isFinishing()) {
                    // A failure also sets mIsInitData, so later load-more scrolls send real
                    // requests and retry.
                    mIsInitData = true;
                    ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                    // Only a load-more request shows the error in the footer; a failed initial
                    // load only shows a toast.
                    if (manual) {
                        mLoadMoreContainer.loadMoreError(0, getString(R.string.common_fail));
                    }
                }
            }

            @Override
            public void onSuccess(List<ArticleComment> articleComments) {
                if (!isFinishing()) {
                    mIsInitData = true;
                    if (!mIsInitDataSuccess) {
                        // The first successful page replaces whatever came from local storage.
                        mAdapter.changeDataList(articleComments);
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        mIsInitDataSuccess = true;
                    } else {
                        // Drop the last shown item if the next page starts with it again
                        boolean isFindSame = false;
                        if (articleComments.size() > 0 && mAdapter.getCount() > 0 && articleComments.get(0).getId().equals(mAdapter.getItem(mAdapter.getCount() - 1).getId())) {
                            mAdapter.removeData(mAdapter.getCount() - 1);
                            isFindSame = true;
                        }
                        mAdapter.addData(articleComments);
                        boolean isFinish;
                        // For example, if the list ends with comment X and the server returns [X],
                        // X is removed and added again, and the list is marked finished. If it
                        // returns [X, Y], more pages are expected. An empty page also marks the
                        // list finished.
                        if (isFindSame && articleComments.size() == 1) {
                            isFinish = true;
                        } else {
                            isFinish = articleComments.isEmpty();
                        }
                        // The second argument is true while more pages may follow.
                        mLoadMoreContainer.loadMoreFinish(false, !isFinish);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }));
    }
}
