/*
 * Shows the logged-in user's favorite authors in a paged grid and lets the user select several and
 * remove them from favorites in one request. onViewCreated reads the login id, fills the adapter
 * with up to 15 locally stored favorites, then asks the server for page 0. Each successful reply
 * advances mCurrentPage: the first one replaces the list and later ones append to it. Scrolling to
 * the end only requests more pages after the first server reply has arrived. A subscription-change
 * broadcast removes or prepends a single user, and selection counts are pushed to the host
 * activity cast to BaseTabsActivity.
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

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.SelectAuthorAdapter;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.request.BatchDelFavUserRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetUserFavUsersRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.ui.activity.BaseTabsActivity;
import com.rennoro.nuts.ui.view.GridViewWithHeaderAndFooter;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.view.loadmore.LoadMoreGridViewContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAuthorFragment extends BaseFragment {

    /* views */
    private View mContentContainer;
    private View mProgressContainer;
    private View mErrorContainer;
    private View mNotFoundContainer;
    private View mRefreshView;
    private GridViewWithHeaderAndFooter mDataGv;
    private View mDoActionContainer;
    private LoadMoreGridViewContainer mLoadMoreContainer;

    /* adapter */
    private SelectAuthorAdapter mAdapter;

    /* managers */
    private UserManager mUserManager = new UserManager();

    /* data */
    String mMeId;

    /**
     * Zero-based index of the next server page to request; it is incremented only on success, so a
     * failed page is requested again on the next attempt.
     */
    private int mCurrentPage;
    /**
     * Set by the first server reply, whether it succeeds or fails; until then load-more requests
     * end at once without a network call.
     */
    boolean mIsInitData;
    /**
     * Decides in onSuccess whether a reply replaces the adapter's list (first success) or is
     * appended to it (all later ones).
     */
    boolean mIsInitDataSuccess;

    /* functions */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = getThemeLayoutInflater().inflate(R.layout.fragment_favorite_author, container, false);
        return mRootView;
    }

    @Override
    public void abstractRegister() {

        // Subscribes to the broadcast that handleReceiver uses to keep the grid in step with
        // favorite changes made elsewhere.
        registerReceiver(new String[]{"com.rennoro.nuts.USER_SUBSTATUS_CHANGED"});

    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // The adapter is null until initViews runs, so broadcasts received before the view exists
        // are ignored.
        if (intent.getAction().equals("com.rennoro.nuts.USER_SUBSTATUS_CHANGED") && mAdapter != null) {
            Bundle args = intent.getExtras();

            String id = args.getString("id");
            int favorite = args.getInt("favorite");

            // Only favorite == 1 counts as an addition; any other value, for example 0, is treated
            // as a removal.
            if (favorite != 1) {
                User targetUser = null;
                // Linear scan by id that stops at the first match; if the user is not in the list,
                // nothing changes.
                for (Object item : mAdapter.getDataList()) {
                    if (((User) item).getId().equals(id)) {
                        targetUser = (User) item;
                        break;
                    }
                }
                if (targetUser != null) {
                    mAdapter.removeData(targetUser);
                }
            } else {
                // Additions come from the local store rather than the broadcast, so a user not yet
                // stored locally is not shown; a found user is inserted at position 0.
                User targetUser = mUserManager.load(id);
                if (targetUser != null) {
                    mAdapter.addData(0, targetUser);
                }
            }
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The flags and the page counter are reset on every view creation, so a recreated view
        // starts again from page 0 and replaces its list on the first success.
        mIsInitData = false;
        mIsInitDataSuccess = false;

        ConfigManager mConfigManager = ConfigManager.getInstance();
        mMeId = mConfigManager.loadSingle().getCurrentLoginId();
        mCurrentPage = 0;

        initViews(view);

        // initViews must run first because it creates the adapter and containers. Loading local
        // data before the server request means loadDataFromServer sees a non-empty adapter and
        // leaves the cached grid visible instead of the progress view.
        loadDataFromLocal();

        loadDataFromServer(false);

        initListeners();
    }

    private void initViews(View view) {
        mContentContainer = view.findViewById(R.id.contentContainer);
        mProgressContainer = view.findViewById(R.id.progressContainer);
        mErrorContainer = view.findViewById(R.id.errorContainer);
        mNotFoundContainer = view.findViewById(R.id.notFoundContainer);
        mRefreshView = view.findViewById(R.id.refreshIv);

        mDataGv = (GridViewWithHeaderAndFooter) view.findViewById(R.id.dataGv);
        mDoActionContainer = view.findViewById(R.id.doActionContainer);

        mLoadMoreContainer = (LoadMoreGridViewContainer) view.findViewById(R.id.loadMoreContainer);
        mLoadMoreContainer.setAutoLoadMore(true);
        mLoadMoreContainer.useDefaultHeader();


        mAdapter = new SelectAuthorAdapter();

        mDataGv.setAdapter(mAdapter);

        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Guards against touching views after the fragment has been detached.
                if (isAdded()) {
                    if (mIsInitData) {
                        loadDataFromServer(true);
                    } else {
                        // Before the first server reply, the load-more state is simply closed with
                        // the same call used after a non-empty page, so no out-of-order page
                        // request is sent.
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    }
                }

            }
        });

        // Refresh does not reset mCurrentPage. If a success has already happened, the next page is
        // appended; otherwise the reply still replaces the list.
        mRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                loadDataFromServer(false);
            }
        });


    }


    /**
     * Reads offset 0, size 15, matching the server page size.
     */
    private void loadDataFromLocal() {
        UserManager mUserManager = new UserManager();
        List<User> dataList = mUserManager.loadUserFavoriteUsers(mMeId, 0, 15);
        mAdapter.changeDataList(dataList);
        mLoadMoreContainer.loadMoreFinish(false, true);
    }

    /**
     * manual is true only for scroll-triggered loads and changes only how a failure is reported.
     */
    private void loadDataFromServer(final boolean manual) {

        // The full-screen progress view appears only when nothing is shown yet, for example on
        // first launch with no locally stored favorites.
        if (mCurrentPage == 0 && mAdapter.getCount() == 0) {
            showProgress();
        }

        HttpClient.addAsyncRequest(new GetUserFavUsersRequest(this.getContext(), mMeId, mCurrentPage, 15, new ExecuteCallback<List<User>>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(List<User> dataList) {

                if (isAdded()) {
                    mIsInitData = true;
                    mCurrentPage++;
                    // The first success discards the local list entirely, even when the server
                    // returns nothing. For example, 15 cached users and a page 0 of 10 leaves 10
                    // shown with mCurrentPage at 1; an empty page shows the not-found view.
                    if (!mIsInitDataSuccess) {
                        mAdapter.changeDataList(dataList);
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        mIsInitDataSuccess = true;
                        showContent();
                    } else {
                        // For later pages, a null or empty reply closes load-more with its second
                        // argument false, unlike the non-empty case, which passes true and
                        // appends.
                        if (dataList == null || dataList.isEmpty()) {
                            mLoadMoreContainer.loadMoreFinish(false, false);
                        } else {
                            mLoadMoreContainer.loadMoreFinish(false, true);
                            mAdapter.addData(dataList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(boolean isProcessed, String errorMessage, Throwable causer) {

                if (isAdded()) {
                    mIsInitData = true;

                    // A scroll-triggered failure is reported inside the load-more footer; other
                    // failures are reported in the screen body or as a toast.
                    if (manual) {
                        mLoadMoreContainer.loadMoreError(0, getString(R.string.common_fail));
                    } else {
                        // nothing shown yet
                        if (mAdapter.getCount() == 0) {
                            showError();
                        } else {

                            // The toast text depends on whether the device currently has a network
                            // connection.
                            if (!NetUtils.isNetEnabled()) {
                                ToastUtil.showMessage(MyApp.getContext(), R.string.have_no_work);
                            } else {
                                ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                            }
                        }
                    }
                }
            }
        }));
    }

    private void initListeners() {

        mDataGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                User clickedUser = (User) mAdapter.getItem(position);
                // In common mode a tap opens that user's page; in edit mode it toggles selection
                // and reports the new count to the host activity.
                if (mAdapter.getCurrentMode() == SelectAuthorAdapter.MODE_COMMON) {
                    ActivityUtils.showUser(getBaseActivity(), clickedUser.getId());
                    ActivityAnimator.startSlideAnimation(getBaseActivity());
                } else {

                    if (!mAdapter.isSelect(clickedUser)) {
                        mAdapter.addSelectData(clickedUser);
                    } else {
                        mAdapter.removeSelectData(clickedUser);
                    }
                    mAdapter.notifyDataSetChanged();
                    ((BaseTabsActivity) getActivity()).updateChooseCount(mAdapter.getSelectedCount());
                }
            }
        });

        mDoActionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection shows a message instead of sending a request.
                if (mAdapter.getSelectedCount() <= 0) {
                    ToastUtil.showMessage(MyApp.getContext(), R.string.choose_zero_count);
                } else {
                    startProgressBar(R.string.common_waiting);
                    // The batch request takes user ids, so the selected User objects are mapped to
                    // their ids in selection order.
                    List<String> userIds = new ArrayList<>();
                    for (User user : mAdapter.getSelectDataList()) {
                        userIds.add(user.getId());
                    }
                    BatchDelFavUserRequest request = new BatchDelFavUserRequest(FavoriteAuthorFragment.this.getContext(), userIds, new ExecuteCallback<Void>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSuccess(Void data) {
                            // Removes the deleted users from the adapter's backing list and clears
                            // the selection even when the fragment is detached; only the progress
                            // bar and mode switch need an attached activity.
                            for (User user : mAdapter.getSelectDataList()) {
                                mAdapter.getDataList().remove(user);
                            }
                            mAdapter.clearSelectData();
                            if (isAdded()) {
                                closeProgressBar();
                                ((BaseTabsActivity) getActivity()).switchMode();
                            }
                        }

                        @Override
                        public void onFailure(boolean isProcessed, String errorMessage, Throwable causer) {
                            if (isAdded()) {
                                closeProgressBar();
                            }
                        }
                    });
                    HttpClient.addAsyncRequest(request);
                }


            }
        });
    }

    /**
     * Exactly one of the four state containers is visible at a time; here only the error container
     * is shown.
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

    /**
     * After loading, an empty adapter shows the not-found container instead of an empty grid.
     */
    private void showContent() {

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
     * Switches taps to selection mode, reveals the delete action, and reports the current
     * selection count to the host activity.
     */
    public void beginEdit() {
        mAdapter.setCurrentMode(SelectAuthorAdapter.MODE_EDIT);
        ((BaseTabsActivity) getActivity()).updateChooseCount(mAdapter.getSelectedCount());
        mDoActionContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Returns taps to opening user pages and hides the delete action.
     */
    public void cancelEdit() {
        mAdapter.setCurrentMode(SelectAuthorAdapter.MODE_COMMON);
        mDoActionContainer.setVisibility(View.GONE);
    }

    /**
     * Selects every item in the adapter, redraws the grid, and reports the new count.
     */
    public void chooseAll() {
        mAdapter.selectAll();
        mAdapter.notifyDataSetChanged();

        ((BaseTabsActivity) getActivity()).updateChooseCount(mAdapter.getSelectedCount());
    }

}
