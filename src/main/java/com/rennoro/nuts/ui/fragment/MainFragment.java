/*
 * Shows the home feed of page items in a pull-to-refresh list with a load-more footer. On view
 * creation the list is filled from locally stored items, then an automatic pull issues the first
 * server request. Later pulls fetch items newer than the newest shown, and the footer fetches
 * items older than the oldest shown. Server replies are forwarded as messages to a Handler, which
 * replaces, prepends or appends the batch and trims one overlapping item at the seam. Broadcasts
 * about favourites or location only refresh existing rows.
 */
package com.rennoro.nuts.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.PageItemListAdapterV2;
import com.rennoro.nuts.bll.PageItemManager;
import com.rennoro.nuts.entity.greendao.PageItem;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetHomeRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.widget.loadmore.BallPullDownHeader;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;
import com.rennoro.nuts.util.LogUtil;
import com.loopj.android.http.RequestHandle;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class MainFragment extends BaseFragment {
    /**
     * Request kinds, also used as the Message what code: TYPE_NEW fetches newer items, TYPE_OLD
     * older ones, and TYPE_FIRST replaces the whole list.
     */
    private final static int TYPE_NEW = 1;
    private final static int TYPE_OLD = 2;
    private final static int TYPE_FIRST = 3;
    private static final int PAGE_SIZE = 20;

    private ListView mDataLv;
    private LoadMoreListViewContainer mLoadMoreContainer;
    private PageItemListAdapterV2 mAdapter;
    private BallPullDownHeader mPullDownHeader;
    private PtrFrameLayout mPtrContainer;
    private PtrHandler mPtrHandler;
    private LoadMoreHandler mLoadMoreHandler;
    private PageItemManager mPageItemManager = new PageItemManager();
    /**
     * mIsInit is reset on each view and makes the first pull a TYPE_FIRST load; mIsFirst stays set
     * for the life of the fragment instance and picks the longer auto-refresh only on its first
     * view.
     */
    boolean mIsInit, mIsFirst;
    /**
     * Handle of the most recent server request; each new request overwrites it, so onDestroyView
     * cancels only that one.
     */
    private RequestHandle mRequestHandle;
    private UpdateDataListHandler mUpdateDataListHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getThemeLayoutInflater().inflate(R.layout.fragment_main, null);
    }

    @Override
    public void onDestroyView() {
        // Cancelling the request and dropping queued handler messages keeps late replies from
        // touching views that are being torn down.
        if (mRequestHandle != null) {
            mRequestHandle.cancel(true);
            mRequestHandle = null;
        }
        if (mUpdateDataListHandler != null) {
            mUpdateDataListHandler.removeCallbacksAndMessages(null);
        }
        if (mPullDownHeader != null) {
            mPullDownHeader.destroy();
        }

        if (mLoadMoreContainer != null && mLoadMoreContainer.getFooterView()
                != null && mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView) {
            ((LoadMoreDefaultFooterView) mLoadMoreContainer.getFooterView())
                    .destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initVariables();
        initData();

        mIsInit = false;

        // The automatic refresh starts 300 ms after view creation; 3000 is passed on this fragment
        // instance's first view and 1500 on later recreated views.
        mPtrContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mIsFirst) {
                    mPtrContainer.autoRefresh(true, 3000);
                    mIsFirst = true;
                } else {
                    mPtrContainer.autoRefresh(true, 1500);
                }
            }
        }, 300);
    }

    @Override
    public void abstractRegister() {
        registerReceiver(new String[]{"com.rennoro.nuts.FAVORITE_CHANGED", "com.rennoro.nuts.LOCATION_CHANGED"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        LogUtil.i("receive " + intent.getAction());
        // The extras carry the changed item's id and a type: 0 matches an item's article and 1 its
        // activity. The first item whose type and id match is refreshed and the list redrawn, then
        // the loop stops; other types change nothing.
        if (intent.getAction().equals("com.rennoro.nuts.FAVORITE_CHANGED") && isViewCreated && mAdapter != null) {
            String id = intent.getStringExtra("id");
            int type = intent.getIntExtra("type", -1);
            for (PageItem pageItem : mAdapter.getDataList()) {
                if (pageItem.getType() == type) {
                    if (type == 0) {
                        if (pageItem.getArticle().getId().equals(id)) {
                            pageItem.getArticle().refresh();
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    } else if (type == 1) {
                        if (pageItem.getActivity().getId().equals(id)) {
                            pageItem.getActivity().refresh();
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        } else if (intent.getAction().equals("com.rennoro.nuts.LOCATION_CHANGED")) {
            // Location changes only redraw the existing rows; no data is reloaded.
            if (isViewCreated && mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initViews(View view) {
        mDataLv = (ListView) view.findViewById(R.id.dataLv);
        mPtrContainer = (PtrFrameLayout) view.findViewById(R.id.ptrContainer);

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
        // A no-argument Handler binds to the looper of the creating thread, here the one running
        // onViewCreated, so handleMessage runs on that thread.
        mUpdateDataListHandler = new UpdateDataListHandler();

        mPtrHandler = new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull is checked against mDataLv rather than the content view, so a refresh
                // starts only when the list itself can be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mDataLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The first pull on each new view replaces the list; later pulls only fetch newer
                // items.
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
                getDataFromServer(TYPE_OLD);
            }
        };


    }

    private void initData() {
        mLoadMoreContainer.setLoadMoreHandler(mLoadMoreHandler);
        mPtrContainer.setPtrHandler(mPtrHandler);


        // The adapter survives view recreation, so a rebuilt view keeps its old items and the
        // local store is read only when the adapter is empty.
        if (mAdapter == null) {
            mAdapter = new PageItemListAdapterV2(this);
        }
        mDataLv.setAdapter(mAdapter);
        if (mAdapter.getCount() <= 0) {
            List<PageItem> dataList = mPageItemManager.loadHome(0, PAGE_SIZE);
            mAdapter.changeDataList(dataList);
        }
        // Enables the footer's load-more whether or not any local items were found.
        mLoadMoreContainer.loadMoreFinish(false, true);

        if (mAdapter.getCount() > 0) {
            // The selection is posted so it runs after the list has been laid out with the new
            // adapter.
            mDataLv.post(new Runnable() {
                @Override
                public void run() {
                    mDataLv.setSelection(0);
                }
            });
        }
    }

    private void getDataFromServer(final int type) {
        int pageSize = PAGE_SIZE;
        long since = 0;
        long until = 0;
        // since and until stay 0 for TYPE_FIRST; TYPE_NEW bounds the request by the newest ct
        // shown and TYPE_OLD by the oldest.
        if (type == TYPE_NEW) {
            since = mAdapter.getNewestCt();
        } else if (type == TYPE_OLD) {
            until = mAdapter.getOldestCt();
        }

        mRequestHandle = HttpClient.addAsyncRequest(
                new GetHomeRequest(MyApp.getContext(), since, until, pageSize,
                        new ExecuteCallback<List<PageItem>>() {
                            @Override
                            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                // A failure only stops the indicator that started the request: the
                                // footer for TYPE_OLD, the pull header otherwise.
                                if (type == TYPE_OLD) {
                                    mLoadMoreContainer.loadMoreError(0, "error");
                                } else {
                                    mPtrContainer.refreshComplete();
                                }
                            }

                            @Override
                            public void onSuccess(List<PageItem> pageItemList) {
                                // The reply is handed to mUpdateDataListHandler instead of
                                // changing the adapter here, so the update runs on the handler's
                                // thread and can be dropped by removeCallbacksAndMessages in
                                // onDestroyView.
                                Message message = mUpdateDataListHandler.obtainMessage();
                                message.obj = pageItemList;
                                message.what = type;
                                message.sendToTarget();
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
        );
    }

    private class UpdateDataListHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<PageItem> dataList = (List<PageItem>) msg.obj;
            if (msg.what == TYPE_OLD) {
                boolean isFindSame = false;
                // If the first returned item repeats the last one shown, the shown copy is removed
                // before the batch is appended. Example: with [A, B, X] shown, reply [X, Y] gives
                // [A, B, X, Y] and more may follow.
                if (dataList.size() > 0 && mAdapter.getCount() > 0 && dataList.get(0).getId().equals(((PageItem) mAdapter.getItem(mAdapter.getCount() - 1)).getId())) {//处理重复数据
                    mAdapter.removeDataWithOutNotify(mAdapter.getCount() - 1);
                    isFindSame = true;
                }
                mAdapter.addData(dataList);
                boolean isFinish;
                // Paging ends when the reply is empty or held only the duplicate: with [A, B, X]
                // shown, reply [X] gives [A, B, X] and loadMoreFinish(false, false).
                if (isFindSame && dataList.size() == 1) {
                    isFinish = true;
                } else {
                    isFinish = dataList.isEmpty();
                }

                mLoadMoreContainer.loadMoreFinish(false, !isFinish);
            } else {
                if (msg.what == TYPE_FIRST) {
                    mAdapter.changeDataList(dataList);
                } else {
                    // For TYPE_NEW, if the last returned item repeats the first one shown, the
                    // shown copy is removed before the batch is prepended: with [A, B] shown,
                    // reply [N, A] gives [N, A, B].
                    if (dataList.size() > 0 && mAdapter.getCount() > 0 && dataList.get(dataList.size() - 1).getId().equals(((PageItem) mAdapter.getItem(0)).getId())) {//处理重复数据
                        mAdapter.removeDataWithOutNotify(0);
                    }
                    mAdapter.addData(0, dataList);
                }
                mAdapter.notifyDataSetChanged();
                // The pull header closes only after the adapter has been updated and redrawn.
                mPtrContainer.refreshComplete();
            }
        }
    }
}
