/*
 * Shows the signed-in user's favorite activities in a paged list, fills it from the local store,
 * then from the server, and lets the user select and batch-remove favorites in an edit mode.
 * onViewCreated loads one local page, then asks the server for page 0. Each successful response
 * advances mCurrentPage: the first success replaces the list and later ones are appended through
 * the load-more footer. A favorite-changed broadcast keeps the list in step one item at a time.
 * Edit mode is toggled through the public beginEdit, cancelEdit and chooseAll, and the host must
 * be a BaseTabsActivity because several paths cast getActivity() to it.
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
import com.rennoro.nuts.adapter.FavoriteActivityAdapter;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.request.BatchDelFavActivityRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetUserFavActivitiesRequest;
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

public class FavoriteActivityFragment extends BaseFragment {

    private ActivityManager mActivityManager = new ActivityManager();

    /**
     * Zero-based page index sent with the next server request. It only advances on a successful
     * response, so a failed load asks for the same page again.
     */
    private int mCurrentPage;

    private View mProgressContainer;
    private View mContentContainer;
    private View mErrorContainer;
    private View mNotFoundContainer;
    private View mDoActionContainer;
    private View mRefreshView;

    /**
     * Set after the first server response, whether it succeeded or failed. Until then, load-more
     * requests are finished at once instead of hitting the server.
     */
    boolean mIsInitData;
    /**
     * Separates the first successful page, which replaces the locally cached list, from later
     * pages, which are appended.
     */
    boolean mIsInitDataSuccess;

    /**
     * Login id used for both the local query and the server request.
     */
    String mMeId;

    private ListView mDataLv;

    private LoadMoreListViewContainer mLoadMoreContainer;

    private FavoriteActivityAdapter mAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getThemeLayoutInflater().inflate(R.layout.fragment_favorite_activity, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mIsInitData = false;
        mIsInitDataSuccess = false;

        // Read once per view creation, so a change of login is only picked up when the view is
        // rebuilt.
        mMeId = ConfigManager.getInstance().loadSingle().getCurrentLoginId();

        mCurrentPage = 0;
        initViews(view);
        // Local data goes in first so the list has content while the server request runs. This
        // also stops loadDataFromServer from showing the full-screen progress when the cache is
        // not empty.
        loadDataFromLocal();
        loadDataFromServer(false);
        initListeners();
    }

    @Override
    public void onDestroyView() {
        if (mLoadMoreContainer != null && mLoadMoreContainer.getFooterView() != null &&
                mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView) {
            ((LoadMoreDefaultFooterView) mLoadMoreContainer.getFooterView()).destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void abstractRegister() {
        // Subscribes to the one action that handleReceiver reacts to.
        registerReceiver(new String[]{"com.rennoro.nuts.FAVORITE_CHANGED"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.rennoro.nuts.FAVORITE_CHANGED")) {
            // Only type 1 events affect this list, and a missing type reads as -1 and is ignored.
            // The mAdapter check covers a broadcast arriving before initViews has run.
            int type = intent.getIntExtra("type", -1);
            if (type == 1 && mAdapter != null) {
                Bundle bundle = intent.getExtras();
                String id = bundle.getString("id");
                int favorite = bundle.getInt("favorite");
                // Any favorite value other than 1 counts as a removal and drops the first item
                // whose id matches. For example, favorite=0 with an id not in the list changes
                // nothing.
                if (favorite != 1) {
                    Object find = null;
                    for (Object item : mAdapter.getDataList()) {
                        if (((Activity) item).getId().equals(id)) {
                            find = item;
                            break;
                        }
                    }
                    if (find != null) {
                        mAdapter.removeData((Activity) find);
                    }
                } else {
                    // An added favorite is read from the local store by id and placed at the top.
                    // If it is not stored locally, nothing is inserted.
                    Activity activity = mActivityManager.load(id);
                    if (activity != null) {
                        mAdapter.addData(0, activity);
                    }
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
        mLoadMoreContainer = (LoadMoreListViewContainer) view
                .findViewById(R.id.loadMoreContainer);
        // The footer triggers onLoadMore by itself as the list scrolls, so onLoadMore can fire
        // before any server response has come back.
        mLoadMoreContainer.setAutoLoadMore(true);
        mLoadMoreContainer.useDefaultHeader();
        // 设置列表数据适配器
        mAdapter = new FavoriteActivityAdapter();
        mAdapter.setCurrentMode(FavoriteActivityAdapter.MODE_FAVORITE);
        mDataLv.setAdapter(mAdapter);
        // 设置加载更多监听器
        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if (FavoriteActivityFragment.this.isAdded()) {
                    // Before the first response, the call ends the footer's loading with the same
                    // arguments used after a non-empty page, so it does not stay stuck while the
                    // initial request is still pending.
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
                showProgress();
                // Retries with the current mCurrentPage and does not reset it. After a failed
                // first load, that page is still 0.
                loadDataFromServer(false);
            }
        });
    }

    private void loadDataFromLocal() {
        ActivityManager activityManager = new ActivityManager();
        // Reads offset 0 with 15 items, the same size as the server page. It does not touch
        // mCurrentPage, so the first server page replaces these rows.
        List<Activity> activityList = activityManager.loadUserFavoriteActivities(mMeId, 0, 15);
        mAdapter.changeDataList(activityList);
        mLoadMoreContainer.loadMoreFinish(false, true);
    }

    private void loadDataFromServer(final boolean manual) {
        final int pageSize = 15;
        // The full-screen progress is only shown when nothing is loaded yet, neither from the
        // server nor from the cache.
        if (mCurrentPage == 0 && mAdapter.getCount() == 0) {
            showProgress();
        }
        HttpClient.addAsyncRequest(new GetUserFavActivitiesRequest(getContext(), mMeId, mCurrentPage,
                pageSize, new ExecuteCallback<List<Activity>>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                if (FavoriteActivityFragment.this.isAdded()) {
                    // manual is true only on the load-more path, so its error goes into the footer
                    // instead of the screen.
                    if (manual) {
                        mLoadMoreContainer.loadMoreError(0,
                                FavoriteActivityFragment.this.getString(R.string.common_fail));
                    } else {
                        // The error screen only appears when there is nothing to show. Otherwise
                        // the cached list stays and a toast explains the failure, with a separate
                        // message when the network is off.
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
                    // Set on failure too, so scrolling can later retry. For example, with cached
                    // rows shown and page 0 failing, a toast appears and load-more requests page 0
                    // again. Its success then replaces the list, because mIsInitDataSuccess is
                    // still false.
                    mIsInitData = true;
                }
            }

            @Override
            public void onSuccess(List<Activity> response) {
                if (FavoriteActivityFragment.this.isAdded()) {
                    mIsInitData = true;
                    // For example, page 0 succeeds: mCurrentPage becomes 1, the list is replaced
                    // and the content is shown. The next load-more then requests page 1 and
                    // appends it.
                    mCurrentPage++;
                    if (!mIsInitDataSuccess) {
                        mAdapter.changeDataList(response);
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        mIsInitDataSuccess = true;
                        // showContent shows the not-found view instead of the list if the first
                        // page came back empty.
                        showContent();
                    } else {
                        // An empty or null later page is the only case that passes false as the
                        // second argument, which ends further paging.
                        if (response == null || response.isEmpty()) {
                            mLoadMoreContainer.loadMoreFinish(false, false);
                        } else {
                            mLoadMoreContainer.loadMoreFinish(false, true);
                            mAdapter.addData(response);
                            mAdapter.notifyDataSetChanged();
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
                Activity activity = (Activity) mAdapter.getItem(position);
                // In favorite mode a tap opens the activity's detail screen. In edit mode it
                // toggles the item's selection and reports the new count to the host.
                if (mAdapter.getCurrentMode() == FavoriteActivityAdapter.MODE_FAVORITE) {
                    ActivityUtils.showActivity(getBaseActivity(), activity.getId());
                    ActivityAnimator.startSlideAnimation(getBaseActivity());
                } else {
                    if (!mAdapter.isSelect(activity)) {
                        mAdapter.addSelectData(activity);
                    } else {
                        mAdapter.removeSelectData(activity);
                    }
                    mAdapter.notifyDataSetChanged();

                    ((BaseTabsActivity)getActivity()).updateChooseCount(mAdapter.getSelectedCount());
                }
            }
        });

        mDoActionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, only a toast is shown and no request is sent.
                if (mAdapter.getSelectedCount() <= 0) {
                    ToastUtil.showMessage(MyApp.getContext(), R.string.choose_zero_count);
                } else {
                    startProgressBar(R.string.common_waiting);

                    // Only the ids of the selected activities are sent to the server.
                    List<String> ids = new ArrayList<>();
                    for(Activity activity : mAdapter.getSelectDataList()) {
                        ids.add(activity.getId());
                    }

                    HttpClient.addAsyncRequest(new BatchDelFavActivityRequest(getContext(), ids,
                            new ExecuteCallback<Void>() {
                        @Override
                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                            // On failure the selection and the list are left as they were, so the
                            // user can retry.
                            if (isAdded()) {
                                closeProgressBar();
                            }
                        }

                        @Override
                        public void onSuccess(Void response) {
                            // Deleted items are removed from the adapter's backing list before the
                            // selection is cleared, since clearing first would leave nothing to
                            // remove. This runs even when the fragment is detached, because only
                            // the UI calls are guarded.
                            for(Activity activity : mAdapter.getSelectDataList()) {
                                mAdapter.getDataList().remove(activity);
                            }

                            mAdapter.clearSelectData();

                            if (FavoriteActivityFragment.this.isAdded()) {
                                closeProgressBar();
                                ((BaseTabsActivity)getActivity()).switchMode();
                            }
                        }
                        @Override
                        public void onCancel() {
                        }
                    }));
                }
            }
        });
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
        // Chooses between the list and the not-found view by the adapter's current count.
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
     * Shows the action container that starts the batch delete, and reports the current selection
     * count to the host right away.
     */
    public void beginEdit() {
        mAdapter.setCurrentMode(FavoriteActivityAdapter.MODE_EDIT);
        ((BaseTabsActivity)getActivity()).updateChooseCount(mAdapter.getSelectedCount());
        mDoActionContainer.setVisibility(View.VISIBLE);
    }

    public void cancelEdit() {
        // Hides the delete action again. The selection is not cleared here.
        mAdapter.setCurrentMode(FavoriteActivityAdapter.MODE_FAVORITE);
        mDoActionContainer.setVisibility(View.GONE);
    }

    /**
     * Selects every row, then redraws and reports the new count so the host's counter stays
     * correct.
     */
    public void chooseAll() {
        mAdapter.selectAll();
        mAdapter.notifyDataSetChanged();
        ((BaseTabsActivity)getActivity()).updateChooseCount(mAdapter.getSelectedCount());
    }
}
