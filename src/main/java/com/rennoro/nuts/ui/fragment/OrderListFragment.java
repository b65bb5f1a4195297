/*
 * Shows the current user's orders in a list with four panels: progress, error, not-found and
 * content. When the view is created, the adapter is first filled from the local store and then the
 * first page is requested from the server. Later pages come through the load-more container, which
 * sends mAdapter.getOldestCt() as the cursor once a server load has succeeded. Two flags shared by
 * the handlers steer the flow: mIsInitData allows load-more only after some server reply, and
 * mIsInitDataSuccess switches success handling from replacing the list to appending to it.
 */
package com.rennoro.nuts.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.OrderListAdapter;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.OrderManager;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetMyOrdersListRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.activity.CreateOrderActivity;
import com.rennoro.nuts.ui.activity.GoodsDetailsActivity;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.ToastUtil;

import java.util.List;

/**
 * 我的订单Fragment
 */
public class OrderListFragment extends BaseFragment {

    private View mProgressContainer;
    private View mErrorContainer;
    private View mNotFoundContainer;
    private View mContentContainer;
    private View mRefreshView;
    private ListView mDataLv;
    private LoadMoreListViewContainer mLoadMoreContainer;

    private OrderListAdapter mAdapter;

    /**
     * Set to true by any server reply, success or failure. Until then onLoadMore only resets the
     * footer and sends no request.
     */
    boolean mIsInitData;  //是否初始化过数据
    /**
     * Becomes true after the first successful server load. It chooses both the request cursor (0
     * or the adapter's value) and whether onSuccess replaces or appends.
     */
    boolean mIsInitDataSuccess; //是否初始化数据成功过
    String mMeId;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the theme inflater from the base class instead of the inflater parameter.
        // attachToRoot is false because the fragment framework attaches the view itself.
        return getThemeLayoutInflater().inflate(R.layout.fragment_attend_activity, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both flags are reset each time the view is rebuilt, so a recreated view starts with a
        // fresh first load instead of appending.
        mIsInitData = false;
        mIsInitDataSuccess = false;

        mMeId = ConfigManager.getInstance().loadSingle().getCurrentLoginId();

        // initViews must run first because the two load methods use mAdapter and
        // mLoadMoreContainer created there. The local load runs before the server load so that
        // cached orders make the adapter non-empty, and then no progress panel is shown.
        initViews(view);
        loadDataFromLocal();
        loadDataFromServer(false);
        initListeners();
    }

    @Override
    public void onDestroyView() {
        // Only a footer of type LoadMoreDefaultFooterView is destroyed. This runs before
        // super.onDestroyView.
        if (mLoadMoreContainer != null && mLoadMoreContainer.getFooterView() != null
                && mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView) {
            ((LoadMoreDefaultFooterView) mLoadMoreContainer.getFooterView()).destroy();
        }
        super.onDestroyView();
    }

    private void initListeners() {
    }


    private void initViews(View view) {
        mContentContainer = view.findViewById(R.id.contentContainer);
        mProgressContainer = view.findViewById(R.id.progressContainer);
        mErrorContainer = view.findViewById(R.id.errorContainer);
        mNotFoundContainer = view.findViewById(R.id.notFoundContainer);
        mRefreshView = view.findViewById(R.id.refreshIv);
        mDataLv = (ListView) view.findViewById(R.id.dataLv);
        mLoadMoreContainer = (LoadMoreListViewContainer) view.findViewById(R.id.loadMoreContainer);
        mLoadMoreContainer.setAutoLoadMore(true);
        mLoadMoreContainer.useDefaultHeader();

        mAdapter = new OrderListAdapter(getBaseActivity());

        mDataLv.setAdapter(mAdapter);
        mDataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Order order = mAdapter.getItem(position);
                // An order with status 0 opens CreateOrderActivity, passing the goods id as "id"
                // and the order id as "id2". Any other status opens the goods details screen with
                // only the goods id.
                if (order.getStatus() == 0) {
                    Intent i = new Intent();
                    i.setClass(getBaseActivity(), CreateOrderActivity.class);
                    i.putExtra("id", order.getGoodsId());
                    i.putExtra("id2", order.getId());
                    getBaseActivity().startActivityWithAnimation(i);
                } else {
                    Intent i = new Intent();
                    i.setClass(getBaseActivity(), GoodsDetailsActivity.class);
                    i.putExtra("id", order.getGoodsId());
                    getBaseActivity().startActivityWithAnimation(i);
                }
            }
        });

        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Load-more callbacks are ignored once the fragment is detached.
                if (isAdded()) {
                    if (mIsInitData) { //数据已经初始化过，则可进行LoadMore
                        loadDataFromServer(true);
                    } else {
                        // Before the first reply, the load is closed with hasMore still true, so
                        // the footer can trigger load-more again later.
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    }
                }
            }
        });

        mRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the progress panel unconditionally and repeats the non-manual request. A
                // failure then takes the initial-load branch of onFailure.
                showProgress();
                loadDataFromServer(false);
            }
        });
    }


    private void loadDataFromLocal() {
        OrderManager orderManager = new OrderManager();
        // Reads up to 15 orders for the logged-in id, the same page size as the server request.
        List<Order> orderList = orderManager.loadUserOrders(ConfigManager.getInstance().getCurrentLoginId(), 0, 0, 15);
        mAdapter.changeDataList(orderList);

        //重置加载更多控件状态
        mLoadMoreContainer.loadMoreFinish(false, true);
    }


    private void loadDataFromServer(final boolean manual) {
        // The progress panel appears only when no load has succeeded yet and nothing is cached.
        // Otherwise the existing list stays visible while the request runs.
        if (!mIsInitDataSuccess && mAdapter.getCount() == 0) { //没有初始化数据成功过，本地没数据,就显示loading
            showProgress();
        }

        // Arguments are 0, a cursor and a page size of 15. The cursor is 0 until the first
        // success, then whatever mAdapter.getOldestCt() returns for the list shown at that moment.
        GetMyOrdersListRequest request = new GetMyOrdersListRequest(getContext(),
                0,
                mIsInitDataSuccess ? mAdapter.getOldestCt() : 0,
                15,
                new ExecuteCallback<List<com.rennoro.nuts.entity.greendao.Order>>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSuccess(List<com.rennoro.nuts.entity.greendao.Order> orders) {
                        if (isAdded()) {
                            // Any reply unlocks load-more, even when it comes from the initial
                            // request.
                            mIsInitData = true;
                            if (!mIsInitDataSuccess) { //初始化
                                // The first success replaces the cached list entirely. An empty
                                // reply leaves the adapter empty, and showContent then shows the
                                // not-found panel.
                                mAdapter.changeDataList(orders);
                                mLoadMoreContainer.loadMoreFinish(false, true);
                                mIsInitDataSuccess = true;
                                showContent();
                            } else { //加载更多
                                boolean isFindSame = false;
                                if (orders.size() > 0) {
                                    if (mAdapter.getCount() > 0) {
                                        // Handles an overlap at the page boundary: if the new page
                                        // starts with the record already shown last, the shown
                                        // copy is removed before appending. Example: the list ends
                                        // with A and the page is [A, B, C]; A is removed, then A,
                                        // B, C are appended, so A appears once.
                                        if (orders.get(0).getId().equals(mAdapter.getItem(mAdapter.getCount() - 1).getId())) { //存在相同记录
                                            mAdapter.removeData(mAdapter.getCount() - 1);
                                            isFindSame = true;
                                        }
                                    }
                                }

                                mAdapter.addData(orders);
                                boolean isFinish;
                                // An empty page means no more data. So does a page holding only
                                // the boundary duplicate, because it adds nothing new. Example:
                                // page [A] with A already shown gives isFinish true and
                                // loadMoreFinish(false, false).
                                if (isFindSame && orders.size() == 1) {
                                    isFinish = true;
                                } else {
                                    isFinish = orders.isEmpty();
                                }
                                mLoadMoreContainer.loadMoreFinish(false, !isFinish);
                            }
                        }
                    }

                    @Override
                    public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                        if (isAdded()) {
                            mIsInitData = true;

                            // manual is true only for load-more, so the error is shown in the
                            // footer and the list is left alone.
                            if (manual) {
                                mLoadMoreContainer.loadMoreError(0, getString(R.string.common_fail));
                            } else { // 初始化
                                // For a non-manual failure, an empty adapter gets the error panel.
                                // Otherwise the cached list stays, and a toast tells a missing
                                // network apart from other failures.
                                if (mAdapter.getCount() == 0) { //本地没数据，则显示错误提示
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
                });
        // The request is queued and runs asynchronously, which is why both callbacks check isAdded
        // before touching views.
        HttpClient.addAsyncRequest(request);
    }


    /**
     * Each show method leaves exactly one of the four panels visible.
     */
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
        // Chooses the not-found panel or the content panel based on the adapter's current count.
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
