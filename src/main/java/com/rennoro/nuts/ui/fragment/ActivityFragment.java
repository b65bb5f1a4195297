/*
 * Shows a paged list of activities, optionally filtered by the category string in mType, inside a
 * pull-to-refresh container with a load-more footer below. On view creation it fills the list from
 * local storage and then starts an automatic pull-down. The refresh handler asks the server for
 * the first page; later pulls fetch items newer than the newest one shown, and reaching the footer
 * fetches older ones. Each server result is wrapped in a Message whose what field holds the
 * request kind, and UpdateDataListHandler applies it to the adapter. Picking a category in another
 * screen resets mType and starts the same first-page path again.
 */
package com.rennoro.nuts.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.ActivityListAdapterV2;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetActivityRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.widget.loadmore.BallPullDownHeader;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.StringUtil;
import com.loopj.android.http.RequestHandle;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class ActivityFragment extends BaseFragment {

    //查看类别
    public static final int SELECT_CATEGORY_REQ = 1000;
    /**
     * Page size for the local cache read in initData and for every server request.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Request kinds, also used as Message.what. TYPE_NEW fetches items newer than the adapter's
     * newest ct and prepends them. TYPE_OLD fetches items older than its oldest ct and appends
     * them. TYPE_FIRST sends both bounds as 0 and replaces the whole list.
     */
    private static final int TYPE_NEW = 1;
    private static final int TYPE_OLD = 2;
    private static final int TYPE_FIRST = 3;

    //manager
    private ActivityManager mActivityManager = new ActivityManager();

    //view
    private ImageView mCategoryIconIv;
    private TextView mCategoryNameTv;
    private View mSelectCategoryView;


    private ListView mDataLv;


    private PtrFrameLayout mPtrContainer;

    private LoadMoreListViewContainer mLoadMoreContainer;


    private ActivityListAdapterV2 mAdapter;


    /**
     * Only the most recent request's handle is kept, so cancelling it in onDestroyView or on a
     * category change stops just that request.
     */
    private RequestHandle mRequestHandle;
    /**
     * Category filter passed to the local query and to the server request. Null or empty gives the
     * default title and the all-category icon.
     */
    private String mType = null;


    private PtrHandler mPtrHandler;
    private LoadMoreHandler mLoadMoreHandler;

    private BallPullDownHeader mPullDownHeader;

    /**
     * Stays false until the first pull-down refresh begins. onRefreshBegin uses it to pick
     * TYPE_FIRST once and TYPE_NEW after that. A category change clears it, so the next refresh
     * replaces the list.
     */
    boolean mIsInit;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getThemeLayoutInflater().inflate(R.layout.fragment_activity, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initVariables();
        initData();
        initListeners();
        mIsInit = false;
        // The delay lets the layout settle before the automatic refresh. That refresh reaches
        // onRefreshBegin with mIsInit false, so it requests TYPE_FIRST.
        mPtrContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrContainer.autoRefresh(true, 1500);
            }
        }, 300);
    }


    @Override
    public void onDestroyView() {
        // Cancels the pending request and drops queued result messages, so no late result reaches
        // a list whose view is gone. The header and footer are then destroyed.
        if (mRequestHandle != null) {
            mRequestHandle.cancel(true);
        }
        if (mUpdateDataListHandler != null) {
            mUpdateDataListHandler.removeCallbacksAndMessages(null);
        }
        if (mPullDownHeader != null) {
            mPullDownHeader.destroy();
        }
        if (mLoadMoreContainer != null && mLoadMoreContainer.getFooterView() != null && mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView) {
            ((LoadMoreDefaultFooterView) mLoadMoreContainer.getFooterView()).destroy();
        }
        super.onDestroyView();
    }



    @Override
    public void abstractRegister() {
        registerReceiver(new String[]{"com.rennoro.nuts.FAVORITE_CHANGED", "com.rennoro.nuts.LOCATION_CHANGED"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Both actions are handled only while isViewCreated is set and an adapter exists. For a
        // favorite change of type 1, every listed item whose id equals the broadcast id is
        // refreshed and the list redrawn; the loop does not stop at the first match.
        if (intent.getAction().equals("com.rennoro.nuts.FAVORITE_CHANGED")) {
            if (isViewCreated) {
                LogUtil.i("receive com.rennoro.nuts.FAVORITE_CHANGED");
                if (mAdapter != null) {
                    String id = intent.getStringExtra("id");
                    int type = intent.getIntExtra("type", -1);
                    if (type == 1) {
                        for (Activity activity : mAdapter.getDataList()) {
                            if (activity.getId().equals(id)) {
                                activity.refresh();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        } else if (intent.getAction().equals("com.rennoro.nuts.LOCATION_CHANGED")) {
            // A location change alters no data here; the list is only redrawn.
            if (isViewCreated) {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initViews(View view) {
        mCategoryNameTv = (TextView) view.findViewById(R.id.categoryNameTv);
        mCategoryIconIv = (ImageView) view.findViewById(R.id.categoryIconIv);


        mDataLv = (ListView) view.findViewById(R.id.dataLv);
        mSelectCategoryView = view.findViewById(R.id.selectCategory);

        mPtrContainer = (PtrFrameLayout) view.findViewById(R.id.ptrContainer);
        // The ball header serves as the container's header view and is also added as its UI
        // handler, so it follows pull and refresh states. Pinned content keeps the list still
        // while the header is pulled.
        mPullDownHeader = new BallPullDownHeader(getContext());
        mPullDownHeader.setUp(mPtrContainer);
        mPtrContainer.setLoadingMinTime(500);
        mPtrContainer.setDurationToCloseHeader(200);
        mPtrContainer.setHeaderView(mPullDownHeader);
        mPtrContainer.addPtrUIHandler(mPullDownHeader);
        mPtrContainer.setPinContent(true);



        mLoadMoreContainer = (LoadMoreListViewContainer) view.findViewById(R.id.loadMoreContainer);
        mLoadMoreContainer.useDefaultHeader();


    }

    private void initVariables() {


        mUpdateDataListHandler = new UpdateDataListHandler();
        mPtrHandler = new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down starts only when the list itself can be pulled down, which is judged
                // on mDataLv rather than on the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mDataLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                if (mIsInit) {
                    getDataFromServer(TYPE_NEW);
                } else {
                    mIsInit = true;
                    getDataFromServer(TYPE_FIRST);
                }
            }
        };
        mLoadMoreHandler = new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Reaching the footer asks for the page older than the oldest item shown.
                getDataFromServer(TYPE_OLD);
            }
        };
    }

    private void initData() {

        // With no category, a fixed default title is shown; otherwise the category string itself
        // is the title.
        if (TextUtils.isEmpty(mType)) {
            mCategoryNameTv.setText("活动");
        } else {
            mCategoryNameTv.setText(mType);
        }

        mCategoryIconIv.setImageResource(getTypeIconRes(mType));

        mLoadMoreContainer.setLoadMoreHandler(mLoadMoreHandler);
        mPtrContainer.setPtrHandler(mPtrHandler);

        mAdapter = new ActivityListAdapterV2(this);
        mDataLv.setAdapter(mAdapter);

        // Shows up to PAGE_SIZE locally stored items for the current type before any server
        // answer.
        if (mAdapter.getCount() <= 0) {
            List<Activity> dataList = mActivityManager.loadHomeActivities(mType, 0, PAGE_SIZE);
            mAdapter.changeDataList((dataList));
        }
        // The second argument is what handleMessage sets from "has more", so the footer starts out
        // allowing a TYPE_OLD load.
        mLoadMoreContainer.loadMoreFinish(false,true);
        if (mAdapter.getCount() > 0) {
            // Posted so the jump to the top runs after the list has taken the new adapter.
            mDataLv.post(new Runnable() {
                @Override
                public void run() {
                    mDataLv.setSelection(0);
                }
            });

        }
    }

    private void initListeners() {


    }

    private UpdateDataListHandler mUpdateDataListHandler;

    private void getDataFromServer(final int type) {

        // For TYPE_FIRST both bounds stay 0. TYPE_NEW sets only since, and TYPE_OLD sets only
        // until.
        long since = 0, until = 0;
        int size = PAGE_SIZE;
        if (type == TYPE_NEW) {
            since = mAdapter.getNewestCt();
        } else if (type == TYPE_OLD) {
            until = mAdapter.getOldestCt();
        }
        // onSuccess does not touch the adapter. It sends the list in a Message with what set to
        // the request kind, and the handler applies it.
        mRequestHandle = HttpClient.addAsyncRequest(new GetActivityRequest(MyApp.getContext(), since, until, size, mType, new ExecuteCallback<List<Activity>>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                // A failed older-page load puts the footer into its error state. A failed first or
                // newer load only closes the pull header and leaves the list as it was.
                if (type == TYPE_OLD) {
                    mLoadMoreContainer.loadMoreError(0, "error");
                } else {
                    mPtrContainer.refreshComplete();
                }
            }

            @Override
            public void onSuccess(List<Activity> activityList) {
                Message message = mUpdateDataListHandler.obtainMessage();
                message.obj = activityList;
                message.what = type;
                message.sendToTarget();
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful return from the picker started with SELECT_CATEGORY_REQ;
        // everything else goes to the base class.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == SELECT_CATEGORY_REQ) {
            String type = data.getStringExtra("category");
            if (type != null) {

                // This category string becomes an empty type, which initData and getTypeIconRes
                // treat like no category.
                if ("全部活动".equals(type)) {
                    type = "";
                }
                // Picking the same category again does nothing. Otherwise the pending request is
                // cancelled and queued results are dropped, so the old category's data cannot land
                // in the new list. Then mType is switched, mIsInit cleared and the list reloaded
                // from local storage.
                if (!type.equals(mType)) {
                    if (mRequestHandle != null) {
                        mRequestHandle.cancel(true);
                    }
                    mUpdateDataListHandler.removeCallbacksAndMessages(null);
                    mType = type;
                    mIsInit = false;
                    initData();
                    // If the container is still refreshing, the first page is requested directly
                    // and mIsInit is set by hand. Otherwise autoRefresh leads to onRefreshBegin,
                    // which also picks TYPE_FIRST because mIsInit is false.
                    mPtrContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPtrContainer.isRefreshing()) {
                                mIsInit = true;
                                getDataFromServer(TYPE_FIRST);
                            } else {
                                mPtrContainer.autoRefresh(true);
                            }
                        }
                    }, 150);
                }

            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }


    /**
     * Maps the four known category names to their icons and a blank type to the all icon; any
     * other name gives 0.
     */
    private int getTypeIconRes(String type) {
        int res = 0;
        if (StringUtil.isBlank(type)) {
            res = R.drawable.event_16_all;
        } else {
            if (type.equals("沙龙")) {
                res = R.drawable.event_16_shalong;
            } else if (type.equals("课程")) {
                res = R.drawable.event_16_kecheng;
            } else if (type.equals("评鉴会")) {
                res = R.drawable.event_16_pingjianhui;
            } else if (type.equals("趴踢")) {
                res = R.drawable.event_16_youwan;
            }
        }
        return res;
    }

    private class UpdateDataListHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<Activity> dataList = (List<Activity>) msg.obj;

            // For an older page, if its first item has the same id as the last item shown, that
            // item is removed before appending. Example: list [E,D,C] with page [C,B,A] becomes
            // [E,D,C,B,A]. A page of only [C] leaves [E,D,C] and, like an empty page, marks the
            // footer as having no more.
            if (msg.what == TYPE_OLD) {
                boolean isFindSame = false;
                if (dataList.size() > 0 && mAdapter.getCount() > 0 && dataList.get(0).getId().equals(((Activity) mAdapter.getItem(mAdapter.getCount() - 1)).getId())) {
                    mAdapter.removeData(mAdapter.getCount() - 1);
                    isFindSame = true;
                }
                mAdapter.addData(dataList);

                boolean isFinish;
                if (isFindSame && dataList.size() == 1) {
                    isFinish = true;
                } else {
                    isFinish = dataList.isEmpty();
                }
                mLoadMoreContainer.loadMoreFinish(false, !isFinish);
            } else {
                // A first page replaces the list. For a newer page, if its last item matches the
                // first item shown, that item is removed before the page is inserted at the top.
                // Example: list [C,B,A] with page [E,D,C] becomes [E,D,C,B,A].
                if (msg.what == TYPE_FIRST) {
                    mAdapter.changeDataList(dataList);
                } else {
                    if (dataList.size() > 0 && mAdapter.getCount() > 0 && dataList.get(dataList.size() - 1).getId().equals(((Activity) mAdapter.getItem(0)).getId())) {
                        mAdapter.removeData(0);
                    }
                    mAdapter.addData(0, dataList);
                }
                mAdapter.notifyDataSetChanged();
                // Closes the pull header after both first and newer loads.
                mPtrContainer.refreshComplete();
            }
        }
    }
}
