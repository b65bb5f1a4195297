/*
 * Shows the signed-in user's favourite goods as a paged list. It first fills the adapter with up
 * to 15 locally stored goods, then asks the server for page 0 and replaces them with the reply,
 * and later pages are appended through the load-more footer. A broadcast about a favourite change
 * removes or prepends a single item without a reload. The host activity, cast to BaseTabsActivity,
 * drives an edit mode through beginEdit, chooseAll and cancelEdit. In that mode taps toggle
 * selection and the action bar batch-deletes the selected goods on the server.
 */
package com.rennoro.nuts.ui.fragment;

import android.content.Context;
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
import com.rennoro.nuts.adapter.FavoriteGoodsAdapter;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.GoodsManager;
import com.rennoro.nuts.entity.greendao.Goods;
import com.rennoro.nuts.request.BatchDelFavGoodsRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetUserFavGoodsRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.ui.activity.BaseTabsActivity;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FavoriteGoodsFragment extends BaseFragment {
    /**
     * False until the first successful server reply; while false, a reply replaces the adapter's
     * list instead of appending, so locally loaded goods are swapped for server data once.
     */
    boolean mIsInitDataSuccess;
    /**
     * Becomes true after the first server reply, success or failure; until then load-more requests
     * finish without a network call.
     */
    boolean mIsInitData;
    /**
     * Zero-based index of the next server page; it advances only on success, so a failed page is
     * requested again on the next call.
     */
    private int mCurrentPage;
    /**
     * Login id of the current user, read on each view creation and used for both the local and the
     * server query.
     */
    String mMeId;

    private ListView mDataLv;
    private LoadMoreListViewContainer mLoadMoreContainer;

    private View mNotFoundContainer, mProgressContainer, mErrorContainer;
    private View mRefreshView;
    private View mContentContainer;
    private View mDoActionContainer;
    private FavoriteGoodsAdapter mAdapter;

    private GoodsManager mGoodsManager = new GoodsManager();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getThemeLayoutInflater().inflate(R.layout.fragment_favorite_goods, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Flags and page are reset on every view creation because the fragment's fields outlive a
        // destroyed view; a rebuilt view starts again from page 0.
        mIsInitData = false;
        mIsInitDataSuccess = false;

        mMeId = ConfigManager.getInstance().loadSingle().getCurrentLoginId();
        mCurrentPage = 0;
        initViews(view);

        // Local data goes in first so the list is filled at once; since the adapter is then
        // non-empty, loadDataFromServer skips the progress panel, and the first server reply later
        // replaces this list.
        loadDataFromLocal();
        loadDataFromServer(false);
        initListeners();
    }

    @Override
    public void onDestroyView() {
        // Releases the default load-more footer before the view is torn down; a footer of any
        // other type is left alone.
        if (mLoadMoreContainer != null && mLoadMoreContainer.getFooterView()
                != null && mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView) {
            ((LoadMoreDefaultFooterView) mLoadMoreContainer.getFooterView())
                    .destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void abstractRegister() {
        registerReceiver(new String[]{"com.rennoro.nuts.ACTION_GOODS_FAVORITE_CHANGED"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // mAdapter is null until initViews has run, so earlier broadcasts are ignored; the extras
        // carry an "id" and a "favorite" flag, where 1 means added and any other value means
        // removed.
        if (intent.getAction().equals("com.rennoro.nuts.ACTION_GOODS_FAVORITE_CHANGED") && mAdapter != null) {
            Bundle bundle = intent.getExtras();
            String id = bundle.getString("id");
            if (bundle.getInt("favorite") != 1) {
                // Linear search by id; only the first match is removed, and an id not in the list
                // changes nothing.
                Goods goodsWanted = null;
                for (Object item : mAdapter.getDataList()) {
                    Goods goods = (Goods) item;
                    if (goods.getId().equals(id)) {
                        goodsWanted = goods;
                        break;
                    }
                }
                if (goodsWanted != null) {
                    mAdapter.removeData(goodsWanted);
                }
            } else {
                // A newly favourited item is read from the local store, not the server, and placed
                // at the top; if it is not stored locally nothing is added.
                Goods goods = mGoodsManager.load(id);
                if (goods != null) {
                    mAdapter.addData(0, goods);
                }
            }
        }
    }

    private void initViews(View view) {
        mContentContainer = view.findViewById(R.id.contentContainer);
        mProgressContainer = view.findViewById(R.id.progressContainer);
        mErrorContainer = view.findViewById(R.id.errorContainer);
        mNotFoundContainer = view.findViewById(R.id.notFoundContainer);
        mRefreshView = view.findViewById(R.id.refreshIv);

        mDataLv = (ListView) view.findViewById(R.id.dataLv);
        mDoActionContainer = view.findViewById(R.id.doActionContainer);

        mLoadMoreContainer = (LoadMoreListViewContainer) view.findViewById(R.id.loadMoreContainer);

        mLoadMoreContainer.setAutoLoadMore(true);
        mLoadMoreContainer.useDefaultHeader();

        mAdapter = new FavoriteGoodsAdapter();
        mAdapter.setCurrentMode(FavoriteGoodsAdapter.MODE_COMMON);
        mDataLv.setAdapter(mAdapter);

        // Load-more is refused until the first server reply has arrived, so the initial page 0
        // request is not sent twice; loadMoreFinish(false, true) ends the footer's loading state
        // while still reporting more data.
        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if (isAdded()) {
                    if (mIsInitData) {
                        loadDataFromServer(true);
                    } else {
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    }
                }
            }
        });

        // The refresh control re-requests the current page in non-manual mode, so another failure
        // with an empty list lands on showError again.
        mRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                loadDataFromServer(false);
            }
        });
    }

    private void loadDataFromLocal() {
        GoodsManager goodsManager = new GoodsManager();
        // Reads the first 15 stored favourites for this user, the same size the server pages use.
        List<Goods> goodsList = goodsManager.loadUserFavoriteGoods(mMeId, 0, 15);
        mAdapter.changeDataList(goodsList);
        mLoadMoreContainer.loadMoreFinish(false, true);
    }

    private void loadDataFromServer(final boolean manual) {
        // The full-screen progress panel appears only for a first page with nothing on screen;
        // otherwise the list or footer stays visible.
        if (mCurrentPage == 0 && mAdapter.getCount() == 0) {
            showProgress();
        }

        // manual is true only for footer-driven loads and decides whether a failure is reported in
        // the footer or through the panels and toasts.
        HttpClient.addAsyncRequest(new GetUserFavGoodsRequest(getContext(), mMeId, mCurrentPage, 15, new ExecuteCallback<List<Goods>>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                // Replies after the fragment is detached are dropped, since getString and the
                // views need an attached fragment.
                if (isAdded()) {
                    // A failed first reply still opens load-more, so the footer can retry page 0;
                    // a success there replaces the list and shows content because
                    // mIsInitDataSuccess is still false.
                    mIsInitData = true;
                    if (manual) {
                        mLoadMoreContainer.loadMoreError(0, getString(R.string.common_fail));
                    } else {
                        if (mAdapter.getCount() == 0) {
                            showError();
                        } else {
                            // With items already on screen a failure only toasts, choosing the
                            // message by whether the network is enabled.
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
            public void onSuccess(List<Goods> goodses) {
                if (isAdded()) {
                    mIsInitData = true;
                    ++mCurrentPage;
                    // Example: the local list holds 15 items and page 0 returns 12, so the list
                    // becomes those 12 and mCurrentPage becomes 1; the next load-more asks for
                    // page 1 and appends.
                    if (!mIsInitDataSuccess) {
                        mAdapter.changeDataList(goodses);
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        mIsInitDataSuccess = true;
                        showContent();
                    } else {
                        // A null or empty later page marks the end: the second argument false
                        // tells the container there is no more data.
                        if (goodses != null && !goodses.isEmpty()) {
                            mLoadMoreContainer.loadMoreFinish(false, true);
                            mAdapter.addData(goodses);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mLoadMoreContainer.loadMoreFinish(false, false);
                        }
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    private void initListeners() {
        mDataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In MODE_COMMON a tap opens the goods detail; in edit mode it toggles the item's
                // selection and reports the new count to the host, which must be a
                // BaseTabsActivity.
                Goods goods = (Goods) mAdapter.getItem(position);
                if (mAdapter.getCurrentMode() == FavoriteGoodsAdapter.MODE_COMMON) {
                    ActivityUtils.showGoods(getBaseActivity(), goods.getId());
                    ActivityAnimator.startSlideAnimation(getBaseActivity());
                } else {
                    if (!mAdapter.isSelect(goods)) {
                        mAdapter.addSelectData(goods);
                    } else {
                        mAdapter.removeSelectData(goods);
                    }
                    mAdapter.notifyDataSetChanged();
                    ((BaseTabsActivity) (getActivity())).updateChooseCount(mAdapter.getSelectedCount());
                }
            }
        });

        mDoActionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.getSelectedCount() <= 0) {
                    ToastUtil.showMessage(MyApp.getContext(), R.string.choose_zero_count);
                } else {
                    startProgressBar(R.string.common_waiting);
                    // Ids are taken from the selection at tap time and sent in one batch request.
                    List<String> ids = new ArrayList<>();
                    for (Goods goods : mAdapter.getSelectDataList()) {
                        ids.add(goods.getId());
                    }
                    HttpClient.addAsyncRequest(new BatchDelFavGoodsRequest(getContext(), ids, new ExecuteCallback<Void>() {
                        @Override
                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                            // The failure toast uses the application context, so it shows even
                            // after the fragment has left; only closing the progress dialog is
                            // guarded by isAdded.
                            ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                            if (isAdded()) {
                                closeProgressBar();
                            }
                        }

                        @Override
                        public void onSuccess(Void aVoid) {
                            if (!isAdded()) {
                                return;
                            }
                            closeProgressBar();
                            // Removes the deleted goods straight from the adapter's backing list,
                            // then clears the selection; the host's switchMode runs last.
                            for (Goods goods : mAdapter.getSelectDataList()) {
                                mAdapter.getDataList().remove(goods);
                            }
                            mAdapter.clearSelectData();
                            ((BaseTabsActivity) (getActivity())).switchMode();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
                }
            }
        });
    }

    /**
     * Each show method sets all four panels, so exactly one of error, progress, not-found or
     * content is visible afterwards.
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
        // An empty list after a successful load shows the not-found panel in place of the list.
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

    /**
     * Called by the host to enter edit mode; the host's counter is synced with the adapter's
     * current selection and the batch action bar is shown.
     */
    public void beginEdit() {
        mAdapter.setCurrentMode(FavoriteGoodsAdapter.MODE_EDIT);
        ((BaseTabsActivity) (getActivity())).updateChooseCount(mAdapter.getSelectedCount());
        mDoActionContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves edit mode and hides the action bar; the selection itself is not cleared here.
     */
    public void cancelEdit() {
        mAdapter.setCurrentMode(FavoriteGoodsAdapter.MODE_COMMON);
        mDoActionContainer.setVisibility(View.GONE);
    }

    /**
     * Selects every item, redraws the rows and reports the new count to the host.
     */
    public void chooseAll() {
        mAdapter.selectAll();
        mAdapter.notifyDataSetChanged();
        ((BaseTabsActivity) (getActivity())).updateChooseCount(mAdapter.getSelectedCount());
    }
}
