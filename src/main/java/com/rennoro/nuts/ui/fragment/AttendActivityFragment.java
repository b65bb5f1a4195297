/*
 * Lists the current user's orders in pages of 15 with a load-more footer, and opens an order's
 * activity when its row is tapped. On view creation it shows locally stored orders and then asks
 * the server for the first page. Each later footer load asks for orders older than the oldest one
 * shown. Two flags drive the flow: mIsInitData records that any server answer came back, and
 * mIsInitDataSuccess records that the first page was loaded. Progress, error, not-found and
 * content containers are switched so that one of them shows at a time.
 */
package com.rennoro.nuts.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.OrderActivityListAdapter;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.OrderManager;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetMyOrdersListRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.ui.activity.BaseActivity;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.ToastUtil;

import java.util.List;

public class AttendActivityFragment extends BaseFragment {
    private View mContentContainer;
    private View mRefreshView;
    private View mProgressContainer;
    private View mErrorContainer;
    private View mNotFoundContainer;

    private ListView mDataLv;
    private LoadMoreListViewContainer mLoadMoreContainer;

    private OrderActivityListAdapter mAdapter;

    /**
     * Set by the first server answer, success or failure. Until then a footer load-more only
     * closes the footer and sends no request.
     */
    boolean mIsInitData;
    /**
     * Set once the first server page has replaced the list. After that, requests page by the
     * adapter's oldest ct and results are appended.
     */
    boolean mIsInitDataSuccess;
    String mMeId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getThemeLayoutInflater().inflate(R.layout.fragment_attend_activity, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsInitData = false;
        mIsInitDataSuccess = false;

        mMeId = ConfigManager.getInstance().loadSingle().getCurrentLoginId();
        initViews(view);
        loadDataFromLocal();
        loadDataFromServer(false);

        initListeners();
    }

    @Override
    public void onDestroyView() {
        if (mLoadMoreContainer != null && mLoadMoreContainer.getFooterView() != null && mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView) {
            ((LoadMoreDefaultFooterView) mLoadMoreContainer.getFooterView()).destroy();
        }
        super.onDestroyView();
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

        //初始化adapter
        mAdapter = new OrderActivityListAdapter((BaseActivity) getActivity());
        mDataLv.setAdapter(mAdapter);
        // A tap opens the tapped order's activity by its activity id, with a slide transition.
        mDataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Order order = (Order) mAdapter.getItem(position);
                ActivityUtils.showActivity(getBaseActivity(), order.getActivityId());
                ActivityAnimator.startSlideAnimation(getBaseActivity());
            }
        });

        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Ignored while the fragment is detached. Before any server answer, the footer is
                // closed as still having more, without loading.
                if (isAdded()) {
                    if (mIsInitData) {
                        loadDataFromServer(true);
                    } else {
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    }
                }
            }
        });

        // Retry shows the progress view and passes manual false, so a failure is reported through
        // the error view or a toast rather than the footer.
        mRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                loadDataFromServer(false);
            }
        });
    }

    private void loadDataFromLocal() {
        OrderManager orderManager = new OrderManager();
        // Reads up to 15 stored orders for the current login id and marks the footer as having
        // more.
        List<Order> orderList = orderManager.loadUserOrders(ConfigManager.getInstance().getCurrentLoginId(), 1, 0, 15);
        mAdapter.changeDataList(orderList);
        mLoadMoreContainer.loadMoreFinish(false, true);
    }

    private void loadDataFromServer(final boolean manual) {
        // Progress replaces the screen only when nothing is shown and no first page has loaded;
        // otherwise the request runs without changing the view.
        if (mIsInitDataSuccess || mAdapter.getCount() != 0) {
           //do nothing
        } else {
            showProgress();
        }
        // The until bound is 0 before the first success, so the first page is requested; after
        // that it is the oldest ct in the list. Each callback checks isAdded first, because the
        // answer can arrive after the fragment is detached.
        HttpClient.addAsyncRequest(new GetMyOrdersListRequest(getContext(), 1, mIsInitDataSuccess ? mAdapter.getOldestCt() : 0, 15, new ExecuteCallback<List<Order>>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                if (isAdded()) {
                    mIsInitData = true;
                    if (manual) { //手动加载更多的时候，显示文字即可
                        mLoadMoreContainer.loadMoreError(0, getString(R.string.common_fail));
                    } else {
                        // For an automatic load, an empty list shows the error view. With orders
                        // already shown, a toast says either that the network is off or that
                        // loading failed.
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
            public void onSuccess(List<Order> orders) {
                if (isAdded()) {
                    mIsInitData = true;
                    // The first success replaces whatever the local read showed, even with an
                    // empty result. showContent then picks the list or the not-found view.
                    if (!mIsInitDataSuccess) {
                        mAdapter.changeDataList(orders);
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        mIsInitDataSuccess = true;
                        showContent();
                    } else {
                        boolean isFindSame = false;
                        // Later pages drop a repeated boundary item. Example: list [A,B,C] with
                        // page [C,D] becomes [A,B,C,D]. A page of only [C], or an empty page,
                        // marks the footer as having no more.
                        if (orders.size() > 0 && mAdapter.getCount() > 0 && orders.get(0).getId().equals(((Order) mAdapter.getItem(mAdapter.getCount() - 1)).getId())) {
                            mAdapter.removeData(mAdapter.getCount() - 1);
                            isFindSame = true;
                        }
                        mAdapter.addData(orders);
                        boolean isFinish;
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
            public void onCancel() {

            }
        }));
    }

    /**
     * Each of the three show methods leaves exactly one of the four containers visible.
     */
    private void showError(){
        mErrorContainer.setVisibility(View.VISIBLE);
        mContentContainer.setVisibility(View.GONE);
        mNotFoundContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
    }

    private void showProgress(){
        mErrorContainer.setVisibility(View.GONE);
        mContentContainer.setVisibility(View.GONE);
        mNotFoundContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.VISIBLE);
    }

    private void showContent(){
        // An empty adapter shows the not-found container in place of the list.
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
    private void initListeners() {

    }


}
