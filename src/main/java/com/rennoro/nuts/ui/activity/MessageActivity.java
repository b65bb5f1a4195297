/*
 * Shows the logged-in user's messages as a paged list. onCreate fills the adapter from the local
 * store and then asks the server for the first page; later pages are requested when the load-more
 * container calls its handler. Two flags link these steps. mIsInitData turns true after any server
 * reply and lets scroll-triggered loads reach the server. mIsInitDataSuccess marks that a first
 * server page has replaced the cached rows, which switches requests to the adapter's
 * oldest-timestamp cursor. The show methods keep exactly one of the progress, error, not-found and
 * content views visible.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.MessageListAdapter;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.MessageManager;
import com.rennoro.nuts.bll.UnreadManager;
import com.rennoro.nuts.entity.MessageWithSection;
import com.rennoro.nuts.entity.greendao.Message;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetMessagesRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户消息列表界面
 */
public class MessageActivity extends BaseActivity {
    private View mContentContainer;
    private View mProgressContainer;
    private View mErrorContainer;
    private View mNotFoundContainer;

    private View mRefreshView;
    private ListView mDataLv;
    private MessageListAdapter mAdapter;
    private MessageManager mMessageManager = new MessageManager();
    private LoadMoreListViewContainer mLoadMoreContainer;
    /**
     * Set true by either server callback; until then onLoadMore ends the load at once instead of
     * sending a request.
     */
    boolean mIsInitData;
    /**
     * True once a first-page response has replaced the list. While it is false, requests send 0 as
     * the cursor and a success clears the list first. The refresh button sets it back to false.
     */
    boolean mIsInitDataSuccess;
    private UnreadManager mUnreadManager = new UnreadManager();
    /**
     * Lets onResume skip the redraw on the first resume, the one that directly follows onCreate.
     */
    boolean mIsInit = false;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mIsInitData = false;
        mIsInitDataSuccess = false;

        mUnreadManager.updateMeUnread(0);

        initViews();
        // Local rows go in first, so a cached list can show while the server request below is
        // still running.
        loadDataFromLocal();
        loadDataFromServer(false);
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each later resume, such as returning from a screen opened by a row tap, the adapter
        // re-runs checkTimeSection and redraws the rows.
        if (!mIsInit) {
            mIsInit = true;
        } else {//刷新事件
            mAdapter.checkTimeSection();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Only a footer of the default type is destroyed; other footer types are left alone.
        if (mLoadMoreContainer != null && mLoadMoreContainer.getFooterView() != null) {
            if (mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView) {
                ((LoadMoreDefaultFooterView) mLoadMoreContainer.getFooterView()).destroy();
            }
        }
        super.onDestroy();
    }

    private void initViews() {
        mContentContainer = findViewById(R.id.contentContainer);
        mProgressContainer = findViewById(R.id.progressContainer);
        mErrorContainer = findViewById(R.id.errorContainer);
        mNotFoundContainer = findViewById(R.id.notFoundContainer);
        mRefreshView = findViewById(R.id.refreshIv);

        mDataLv = (ListView) findViewById(R.id.dataLv);

        mLoadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.loadMoreContainer);
        mLoadMoreContainer.setAutoLoadMore(true);
        mLoadMoreContainer.useDefaultHeader();

        mAdapter = new MessageListAdapter();
        mDataLv.setAdapter(mAdapter);

        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if (isFinishing()) {
                    return;
                }
                // Before the first server reply, load-more is ended immediately, so scrolling
                // during the initial fetch does not start a second, overlapping request.
                if (mIsInitData) {
                    loadDataFromServer(true);
                } else {
                    mLoadMoreContainer.loadMoreFinish(false, true);
                }
            }
        });

        //刷新
        mRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh restarts from the first page. Clearing mIsInitDataSuccess makes the
                // request send cursor 0 and makes onSuccess replace the rows instead of appending
                // to them.
                showProgress();
                mIsInitDataSuccess = false;
                loadDataFromServer(false);
            }
        });
    }

    private void initListeners() {
        mDataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageWithSection data = (MessageWithSection) mAdapter.getItem(position);
                // Only wrapper type 0 carries a Message to open; taps on other row types, and on
                // message types outside 0 to 3, do nothing.
                if (data.getType() == 0) {
                    Message item = data.getMessage();
                    switch (item.getType()) {
                        case 0: {//评论了文章
                            Intent intent = new Intent(MessageActivity.this, ArticleCommentListActivity.class);
                            intent.putExtra("id", item.getArticleId());
                            startActivityWithAnimation(intent);
                        }
                        break;
                        case 1: {//评论活动
                            Intent intent = new Intent(MessageActivity.this, ActivityCommentListActivity.class);
                            intent.putExtra("id", item.getActivityId());
                            startActivityWithAnimation(intent);
                        }
                        break;
                        // Opens the favorites screen with no id extra, unlike the two comment
                        // cases above.
                        case 2: {//收藏物品
                            Intent intent = new Intent(MessageActivity.this, FavoriteGoodsActivity.class);
                            startActivityWithAnimation(intent);
                        }
                        break;
                        case 3: {//发布了最新的活动
                            // This case opens the screen through ActivityUtils and plays the slide
                            // animation separately, instead of calling startActivityWithAnimation.
                            ActivityUtils.showActivity(MessageActivity.this, item.getActivityId());
                            ActivityAnimator.startSlideAnimation(MessageActivity.this);
                        }
                        break;
                    }
                }
            }
        });
    }

    private void loadDataFromLocal() {
        List<Message> datas = new ArrayList<Message>();
        // Reads up to 15 stored messages for the current login id, the same count used by each
        // server request.
        datas = mMessageManager.loadUserMessages(ConfigManager.getInstance().getCurrentLoginId(), 0, 15);
        for (Message item : datas) {
            mAdapter.addMessage(item);
        }
        mAdapter.notifyDataSetChanged();
        mLoadMoreContainer.loadMoreFinish(false, true);
    }

    private void loadDataFromServer(final boolean manual) {
        // The full-screen progress view is used only while no server page has succeeded and the
        // adapter is empty, so cached or already loaded rows stay visible during a request.
        if (!mIsInitDataSuccess && mAdapter.getCount() == 0) {//可以当做全屏刷新
            showProgress();
        }
        ExecuteCallback<List<Message>> messageCallback = new ExecuteCallback<List<Message>>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                if (isFinishing()) {
                    return;
                }
                mIsInitData = true;
                // A failed load-more shows its error in the footer. A failed first load shows the
                // error screen only when nothing is displayed; otherwise it shows a toast chosen
                // by NetUtils.isNetEnabled.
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

            @Override
            public void onSuccess(List<Message> datas) {
                if (isFinishing()) {
                    return;
                }
                mIsInitData = true;
                if (!mIsInitDataSuccess) {
                    // The first successful page replaces whatever loadDataFromLocal put in the
                    // adapter. showContent then picks the not-found view if that page was empty.
                    mAdapter.getDataList().clear();
                    for (Message item : datas) {
                        mAdapter.addMessage(item);
                    }
                    mAdapter.notifyDataSetChanged();
                    mLoadMoreContainer.loadMoreFinish(false, true);
                    mIsInitDataSuccess = true;
                    showContent();
                } else {
                    boolean isFindSame = false;
                    // Guards the page boundary: if the new page starts with the message already
                    // shown last (e.g. both have id 42), that copy is dropped from the page before
                    // appending.
                    if (datas.size() > 0 && mAdapter.getCount() > 0) {
                        if (datas.get(0).getId().equals(((MessageWithSection) mAdapter.getItem(mAdapter.getCount() - 1)).getMessage().getId())) {
                            datas.remove(0);
                            isFindSame = true;
                        }
                    }
                    for (Message item : datas) {
                        mAdapter.addMessage(item);
                    }
                    mAdapter.notifyDataSetChanged();

                    boolean isFinish = false;
                    if (isFindSame && datas.size() == 1) {
                        isFinish = true;
                    } else {
                        isFinish = datas.isEmpty();
                    }
                    mLoadMoreContainer.loadMoreFinish(false, !isFinish);
                }
            }

            @Override
            public void onCancel() {

            }
        };
        // The cursor is the adapter's oldest timestamp only after a first page has succeeded; the
        // first load and each refresh send 0.
        HttpClient.addAsyncRequest(new GetMessagesRequest(this, 0, mIsInitDataSuccess ? mAdapter.getOldestCt() : 0, 15, messageCallback));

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
        // An empty adapter shows the not-found view instead of an empty list; progress and error
        // are hidden in either case.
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
