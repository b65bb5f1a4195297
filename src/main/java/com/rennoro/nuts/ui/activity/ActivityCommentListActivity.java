/*
 * Shows the comment thread of one event and lets a signed-in user post, like, reply to or report
 * comments, paging older comments from the server. onCreate loads the event from the local store,
 * or fetches it first if it is missing. Only then does initData build the adapter, show cached
 * comments and request the first server page. mIsInitData and mIsInitDataSuccess move paging from
 * that first load to appending older pages. mIsRefreshing blocks overlapping likes, and
 * mCurrentActivityComment carries the tapped comment into the dialog callbacks. Posting and
 * replying both open SendCommentActivity with request code 10011, and the comment that comes back
 * is inserted at the top.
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
import com.rennoro.nuts.adapter.ActivityCommentListAdapter;
import com.rennoro.nuts.bll.ActivityCommentManager;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.ActivityComment;
import com.rennoro.nuts.request.AutoLoveActivityCommentRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetActivityByIdRequest;
import com.rennoro.nuts.request.GetActivityCommentListRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.ReportCommentRequest;
import com.rennoro.nuts.ui.dialog.SendCommentDialog;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;
import com.rennoro.nuts.util.ToastUtil;

import java.util.List;

public class ActivityCommentListActivity extends BaseActivity {

    /**
     * Event looked up by mActivityId; a null result makes onCreate fetch it before initData runs.
     */
    Activity mActivity;

    String mActivityId;

    ImageView mWriteCmtIv;

    ListView mDataLv;
    ActivityCommentListAdapter mAdapter;
    ActivityCommentManager mActivityCommentManager = new ActivityCommentManager();

    View mProgressContainer;

    /**
     * Set while a like request is in flight so repeated taps in the dialog don't send another.
     */
    boolean mIsRefreshing;
    /**
     * True once the first server request has answered, whether it succeeded or failed; before
     * that, load-more ends at once without a request.
     */
    boolean mIsInitData;
    /**
     * True once a server page has replaced the list; from then on requests use the adapter's
     * oldest ct as cursor and results are appended.
     */
    boolean mIsInitDataSuccess;
    /**
     * The comment last tapped in the list; the dialog callbacks read it, so it must be set before
     * the dialog is shown.
     */
    ActivityComment mCurrentActivityComment;
    private LoadMoreListViewContainer mLoadMoreContainer;

    @Override
    protected int getLayoutResourceId() {
        // Reuses the article comment list layout, which supplies progressContainer, writeCmtIv,
        // dataLv and loadMoreContainer.
        return R.layout.activity_article_comment_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before listeners are attached and before the progress container is
        // shown below.
        initViews();
        initListeners();
        mActivityId = getIntent().getStringExtra("id");
        mActivity = new ActivityManager().load(mActivityId);
        if (mActivity != null) {
            initData();
        } else {
            mProgressContainer.setVisibility(View.VISIBLE);
            GetActivityByIdRequest request = new GetActivityByIdRequest(this, mActivityId, new ExecuteCallback<Activity>() {
                @Override
                public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                    if (!isFinishing()) {
                        // A toast appears only when isProcessed is false; either way the screen
                        // closes, since there is no event whose comments could be shown.
                        if (!isProcessed) {
                            ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                        }
                        finish();
                        endSlideAnimation();
                    }
                }

                @Override
                public void onSuccess(Activity activity) {
                    // The isFinishing guards keep late callbacks from touching the views of a
                    // closing screen.
                    if (!isFinishing()) {
                        mProgressContainer.setVisibility(View.GONE);
                        mActivity = activity;
                        initData();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            HttpClient.addAsyncRequest(request);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 10011 is used for both new comments and replies; the returned id is resolved through
            // the local comment store, inserted at position 0 and scrolled into view.
            if (requestCode == 10011) {
                String id = data.getStringExtra("id");
                ActivityComment activityComment = mActivityCommentManager.load(id);
                mAdapter.addData(0, activityComment);
                mDataLv.setSelection(0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The default footer view is destroyed explicitly before the base teardown.
        if (mLoadMoreContainer != null && mLoadMoreContainer.getFooterView() != null && mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView) {
            ((LoadMoreDefaultFooterView) mLoadMoreContainer.getFooterView()).destroy();
        }
        super.onDestroy();
    }

    private void initViews() {
        mProgressContainer = findViewById(R.id.progressContainer);
        mWriteCmtIv = (ImageView) findViewById(R.id.writeCmtIv);
        mDataLv = (ListView) findViewById(R.id.dataLv);
        mLoadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.loadMoreContainer);
        // Auto load-more lets the container call the LoadMoreHandler installed in initData without
        // a manual tap.
        mLoadMoreContainer.setAutoLoadMore(true);
        mLoadMoreContainer.useDefaultHeader();
    }

    private void initListeners() {
        mWriteCmtIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting requires auto-login to be enabled in the stored config; otherwise the
                // base class's unauthorized handling runs.
                if (!ConfigManager.getInstance().loadSingle().isAutoLogin()) {
                    handleUnauthorized();
                } else {
                    Intent intent = new Intent(ActivityCommentListActivity.this, SendCommentActivity.class);
                    intent.putExtra("id", mActivityId);
                    intent.putExtra("type", SendCommentActivity.TYPE_ACTIVITY);
                    // Started for a result so the new comment comes back through onActivityResult.
                    startActivityForResult(intent, 10011);
                }
            }
        });
        mDataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurrentActivityComment = mAdapter.getItem(position);
                // The dialog is given the tapped comment's current like state.
                SendCommentDialog dialog = new SendCommentDialog(ActivityCommentListActivity.this, mCurrentActivityComment.isLove());
                dialog.setOnCommentActionListener(new SendCommentDialog.OnCommentActionListener() {
                    @Override
                    public void onZan() {
                        // Only one like request runs at a time; the flag is cleared in every
                        // callback, cancel included, so liking can't stay locked.
                        if (mIsRefreshing) {
                            return;
                        }
                        mIsRefreshing = true;
                        AutoLoveActivityCommentRequest request = new AutoLoveActivityCommentRequest(MyApp.getContext(), mCurrentActivityComment, new ExecuteCallback<ActivityComment>() {
                            @Override
                            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                                mIsRefreshing = false;
                            }

                            @Override
                            public void onSuccess(ActivityComment activityComment) {
                                // Only a redraw is done here; the adapter holds the same comment
                                // object that was passed to the request.
                                mAdapter.notifyDataSetChanged();
                                mIsRefreshing = false;
                            }

                            @Override
                            public void onCancel() {
                                mIsRefreshing = false;
                            }
                        });
                        HttpClient.addAsyncRequest(request);
                    }

                    @Override
                    public void onComment() {
                        Intent intent = new Intent(ActivityCommentListActivity.this, SendCommentActivity.class);
                        intent.putExtra("id", mActivityId);
                        // The tapped comment's author id is the only extra that differs from a
                        // fresh post.
                        intent.putExtra("uid", mCurrentActivityComment.getUserId());
                        intent.putExtra("type", SendCommentActivity.TYPE_ACTIVITY);
                        startActivityForResult(intent, 10011);
                    }

                    @Override
                    public void onReport() {
                        // Reporting has no guard and no list update; the only result is a toast.
                        ReportCommentRequest request = new ReportCommentRequest(ActivityCommentListActivity.this, mCurrentActivityComment.getId(), ReportCommentRequest.TYPE_ACTIVITY, new ExecuteCallback<Void>() {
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
                        });
                        HttpClient.addAsyncRequest(request);
                    }
                });
                dialog.show();
            }
        });
    }

    private void initData() {
        mTitleBar.setCenterText(getString(R.string.discussion_area));
        mAdapter = new ActivityCommentListAdapter(this);
        mDataLv.setAdapter(mAdapter);
        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if (!isFinishing()) {
                    // Before the first server answer arrives, reaching the end just resets the
                    // footer, since loadDataFromServer(false) is already pending.
                    if (mIsInitData) {
                        loadDataFromServer(true);
                    } else {
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    }
                }
            }
        });
        // Cached comments fill the list at once; the server page that follows replaces them on its
        // first success.
        loadDataFromLocal();
        loadDataFromServer(false);
    }

    private void loadDataFromLocal() {
        // Offset 0 and count 15 match the server page size used below.
        List<ActivityComment> commentList = mActivityCommentManager.loadActivityComments(mActivityId, 0, 15);
        mAdapter.changeDataList(commentList);
        mLoadMoreContainer.loadMoreFinish(false, true);
    }

    private void loadDataFromServer(final boolean manual) {
        GetActivityCommentListRequest request = new GetActivityCommentListRequest(MyApp.getContext(),
                mActivityId, mIsInitDataSuccess ? mAdapter.getOldestCt() : 0L, 15, new ExecuteCallback<List<ActivityComment>>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                if (!isFinishing()) {
                    // A failure still counts as initialized, so later scrolls can retry; the error
                    // footer is shown only for scroll-triggered loads.
                    mIsInitData = true;
                    ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                    if (manual) {
                        mLoadMoreContainer.loadMoreError(0, getString(R.string.common_fail));
                    }
                }
            }

            @Override
            public void onSuccess(List<ActivityComment> activityComments) {
                if (!isFinishing()) {
                    mIsInitData = true;
                    if (!mIsInitDataSuccess) {
                        // The first success replaces whatever came from the local store rather
                        // than appending to it.
                        mAdapter.changeDataList(activityComments);
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        mIsInitDataSuccess = true;
                    } else {
                        boolean isFindSame = false;
                        // If the page starts with the same id as the last row shown, that row is
                        // removed from the adapter and comes back from the fresh page, so it isn't
                        // listed twice.
                        if (activityComments.size() > 0 && mAdapter.getCount() > 0) {
                            ActivityComment source = activityComments.get(0);
                            ActivityComment target = mAdapter.getItem(mAdapter.getCount() - 1);
                            if (source.getId().equals(target.getId())) {
                                mAdapter.removeData(mAdapter.getCount() - 1);
                                isFindSame = true;
                            }
                        }
                        mAdapter.addData(activityComments);
                        boolean isFinish;
                        // Example: the list ends with comment X and the server returns [X]; X is
                        // swapped for the fresh copy and paging stops. Returning [X, Y] keeps
                        // paging, and an empty page stops it.
                        if (isFindSame && activityComments.size() == 1) {
                            isFinish = true;
                        } else {
                            isFinish = activityComments.isEmpty();
                        }
                        mLoadMoreContainer.loadMoreFinish(false, !isFinish);
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
        HttpClient.addAsyncRequest(request);
    }
}
