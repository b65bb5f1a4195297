/*
 * Lists the activities posted by the user whose id arrives in the "id" intent extra, with paging
 * and refresh. onCreate shows locally stored activities for that user and then requests the first
 * server page; later pages load when the container calls its handler. mIsInitData gates server
 * load-more until any reply has arrived. mIsInitDataSuccess decides whether a success replaces the
 * list or appends to it, and whether the request sends 0 or the adapter's oldest timestamp.
 * Tapping a row opens that activity.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.ActivityAdapter;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetActivityRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.ToastUtil;

import java.util.List;

/**
 * 用户发布的活动
 */
public class MyPostActivitiesActivity extends BaseActivity {
    private View mContentContainer;
    private View mProgressContainer;
    private View mErrorContainer;
    private View mNotFoundContainer;

    private View mRefreshView;
    private ListView mDataLv;
    private ActivityAdapter mAdapter;
    private LoadMoreListViewContainer mLoadMoreContainer;
    /**
     * Turns true on any server reply and lets onLoadMore send real requests.
     */
    boolean mIsInitData;
    /**
     * Cleared by the refresh button so the next success replaces the list.
     */
    boolean mIsInitDataSuccess;
    /**
     * Read once in onCreate; both the local query and every server request are made for this
     * value.
     */
    private String mUserId;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_my_post_activities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUserId = getIntent().getStringExtra("id");

        mIsInitData = false;
        mIsInitDataSuccess = false;

        initViews();
        loadDataFromLocal();
        loadDataFromServer(false);
        initListeners();
    }

    @Override
    protected void onDestroy() {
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

        mAdapter = new ActivityAdapter(this);
        mAdapter.setIsShowStatus(true);
        mDataLv.setAdapter(mAdapter);

        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if (isFinishing()) {
                    return;
                }
                // Before the first server reply, load-more is ended at once, so no second request
                // overlaps the initial one.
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
                // Resetting the flag makes the request send 0 as the cursor and makes onSuccess
                // replace the list.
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
                // Each row is an Activity, so the tapped position maps straight to the item whose
                // id is opened.
                Activity item = (Activity) mAdapter.getItem(position);
                ActivityUtils.showActivity(MyPostActivitiesActivity.this, item.getId());
                ActivityAnimator.startSlideAnimation(MyPostActivitiesActivity.this);
            }
        });
    }

    private void loadDataFromLocal() {
        ActivityManager activityManager = new ActivityManager();
        // Up to 15 locally stored activities for mUserId replace the adapter's list before the
        // server is asked.
        List<Activity> activityList = activityManager.loadUserPostActivities(mUserId, 0, 15);
        mAdapter.changeDataList(activityList);
        mLoadMoreContainer.loadMoreFinish(false, true);
    }

    private void loadDataFromServer(final boolean manual) {
        // Full-screen progress appears only when nothing is loaded yet, so cached rows stay
        // visible during the first request.
        if (!mIsInitDataSuccess && mAdapter.getCount() == 0) {//可以当做全屏刷新
            showProgress();
        }
        ExecuteCallback<List<Activity>> myPostActivityCallback = new ExecuteCallback<List<Activity>>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                if (isFinishing()) {
                    return;
                }
                mIsInitData = true;
                // A failed load-more reports in the footer; a failed first load shows the error
                // screen only if the list is empty, otherwise a toast that depends on the network
                // state.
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
            public void onSuccess(List<Activity> datas) {
                if (isFinishing()) {
                    return;
                }
                mIsInitData = true;
                if (!mIsInitDataSuccess) {
                    // changeDataList replaces the cached list outright, so the first server page
                    // wins over the local rows, even when it is empty.
                    mAdapter.changeDataList(datas);
                    mLoadMoreContainer.loadMoreFinish(false, true);
                    mIsInitDataSuccess = true;
                    showContent();
                } else {
                    boolean isFindSame = false;
                    // Here the duplicate is removed from the adapter, not from the page: if the
                    // last shown item and the page's first item share an id, the shown copy is
                    // dropped and the server copy is appended in its place.
                    if (datas.size() > 0 && mAdapter.getCount() > 0) {
                        if (datas.get(0).getId().equals(((Activity) mAdapter.getItem(mAdapter.getCount() - 1)).getId())) {
                            mAdapter.removeData(mAdapter.getCount() - 1);
                            isFindSame = true;
                        }
                    }
                    mAdapter.addData(datas);
                    boolean isFinish = false;
                    // A page holding only that duplicate counts as the end, as does an empty page.
                    // For example, if the list ends with id 7 and the page is [7], isFinish is
                    // true and loadMoreFinish gets false as its second argument.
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
        // The cursor is the adapter's oldest timestamp only after a first page has succeeded;
        // initial loads and refreshes send 0.
        HttpClient.addAsyncRequest(new GetActivityRequest(this, mUserId, 0, mIsInitDataSuccess ? mAdapter.getOldestCt() : 0, 15, myPostActivityCallback));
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
        // An empty adapter shows the not-found view instead of the list; error and progress are
        // hidden either way.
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
