/*
 * Shows the logged-in user's favorite authors in a grid. The grid is filled first from the local
 * store (up to 15) and then with pages of 15 from the server, and the load-more container asks for
 * later pages. A broadcast about subscription status removes one author from the adapter or
 * inserts one at the top. In edit mode a tap toggles selection, and the action container sends a
 * batch delete for the selected ids, drops them from the adapter's list and asks the host to
 * switch mode. The host activity must be a BaseEditActivity, because item taps, beginEdit,
 * chooseAll and the delete callback cast it to that type.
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
import com.rennoro.nuts.ui.activity.BaseEditActivity;
import com.rennoro.nuts.ui.view.GridViewWithHeaderAndFooter;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.view.loadmore.LoadMoreGridViewContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏作家fragment
 */

public class FavoriteAuthorFragmentV2 extends BaseFragment {

    /*****************数据相关***********************************/

    private UserManager     mUserManager = new UserManager();
    /**
     * Id of the logged-in user, read in onViewCreated. It is the owner id for both the local query
     * and the server request.
     */
    String      mMeId;

    /***********************视图相关********************************/

    private View                        mRefreshView;
    private GridViewWithHeaderAndFooter mDataGv;
    private View                        mContentContainer;
    private View                        mProgressContainer;

    private View                        mErrorContainer;
    private View                        mNotFoundContainer;
    private View                        mDoActionContainer;
    private LoadMoreGridViewContainer   mLoadMoreContainer;
    private SelectAuthorAdapter         mAdapter;

    /**
     * Becomes true after the first server response, whether it succeeds or fails. Until then,
     * load-more triggers are finished at once without a request.
     */
    boolean     mIsInitData;
    /**
     * Becomes true once a server page has replaced the list. Any later successful page is appended
     * instead.
     */
    boolean mIsInitDataSuccess;
    /**
     * Index of the next server page. It starts at 0 and rises only on success, so a failed page is
     * asked for again on the next attempt.
     */
    private int     mCurrentPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getThemeLayoutInflater().inflate(R.layout.fragment_favorite_author, container, false);
    }

    @Override
    public void abstractRegister() {
        registerReceiver(new String[]{"com.rennoro.nuts.USER_SUBSTATUS_CHANGED"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // The extras carry "id" and "favorite". A favorite value of 1 adds the author and any
        // other value removes it. Nothing happens before initViews has created the adapter.
        if (intent.getAction().equals("com.rennoro.nuts.USER_SUBSTATUS_CHANGED") && mAdapter != null) {
            Bundle bundle = intent.getExtras();
            String id = bundle.getString("id");
            int favorite = bundle.getInt("favorite");
            if (favorite != 1) {
                User temp = null;
                // The broadcast carries only the id, so the list is scanned and the first user
                // with an equal id is taken. If no user matches, the list is left as it is.
                for (Object cm : mAdapter.getDataList()) {
                    if (((User) cm).getId().equals(id)) {
                        temp = (User) cm;
                        break;
                    }
                }
                if (temp != null) {
                    mAdapter.removeData(temp);
                }
            } else {
                // The author is read from the local store. If no record exists for the id, nothing
                // is inserted.
                User user = mUserManager.load(id);
                if (user != null) {
                    mAdapter.addData(0, user);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsInitData = false;
        mIsInitDataSuccess = false;
        // This must be set before both loads below, since they pass it as the owner id.
        mMeId = ConfigManager.getInstance().loadSingle().getCurrentLoginId();
        mCurrentPage = 0;

        // initViews must run first because it creates the adapter and the load-more container that
        // both loads use. The local load runs before the server load so that, when local data
        // exists, the grid is not empty and no progress screen is shown.
        initViews(view);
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
        // Auto load-more lets the container call the handler below on its own.
        mLoadMoreContainer.setAutoLoadMore(true);
        mLoadMoreContainer.useDefaultHeader();
        mAdapter = new SelectAuthorAdapter();
        mDataGv.setAdapter(mAdapter);
        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Before the first server response this finishes load-more with "more available"
                // and starts no request, so no page request overlaps the initial one. After that
                // it fetches the page at mCurrentPage with manual set to true.
                if (isAdded()) {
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
                // Retries as a non-manual load from the current mCurrentPage. That page is still 0
                // if no page has yet succeeded.
                showProgress();
                loadDataFromServer(false);
            }
        });


    }

    private void loadDataFromLocal() {
        UserManager userManager = new UserManager();
        // Reads the first 15 favorites from the local store, the same size as a server page. This
        // shows something before the network answers.
        List<User> userList = userManager.loadUserFavoriteUsers(mMeId,0, 15);
        mAdapter.changeDataList(userList);
        // Reports that more may follow, so paging can continue once the server has responded.
        mLoadMoreContainer.loadMoreFinish(false, true);
    }

    private void loadDataFromServer(final boolean manual) {
        // The progress screen is shown only for a first-page request on an empty grid, for example
        // when the local store had no favorites.
        if (mCurrentPage == 0 && mAdapter.getCount() == 0) {
            showProgress();
        }

        GetUserFavUsersRequest request = new GetUserFavUsersRequest(getContext(),mMeId, mCurrentPage, 15, new ExecuteCallback<List<User>>() {

            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                if (isAdded()) {
                    //标记初始化为true
                    mIsInitData = true;

                    // A manual (load-more) failure is shown in the container's footer. A
                    // non-manual failure shows the error screen when the grid is empty. Otherwise
                    // a toast keeps the shown data, and its text depends on whether the network is
                    // enabled.
                    if (manual) {
                        mLoadMoreContainer.loadMoreError(0, getString(R.string.common_fail));
                    } else {
                        //判断是否有数据
                        if (mAdapter.getCount() == 0) {
                            showError();
                        } else {
                            if (NetUtils.isNetEnabled()) {
                                ToastUtil.showMessage(MyApp.getContext(),R.string.common_fail);
                            } else {
                                ToastUtil.showMessage(MyApp.getContext(),R.string.have_no_work);
                            }
                        }
                    }
                }
            }

            @Override
            public void onSuccess(List<User> userList) {
                if (isAdded()) {
                    //标记初始化为true
                    mIsInitData = true;
                    // The page index moves forward before branching. For example, a first success
                    // for page 0 sets it to 1, so the next load-more asks for page 1.
                    mCurrentPage = mCurrentPage + 1;
                    if (!mIsInitDataSuccess) { //初始化成功
                        // The first successful server page replaces the local preview as a whole,
                        // not merged with it. showContent then shows the not-found view if that
                        // page was empty.
                        mAdapter.changeDataList(userList);
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        mIsInitDataSuccess = true;
                        //如果没有数据
                        showContent();
                    } else {
                        //加载更多
                        if (userList == null || userList.isEmpty()) {
                            // An empty later page reports that no more data is available, which
                            // stops further auto load-more calls.
                            mLoadMoreContainer.loadMoreFinish(false, false);
                        } else {
                            mLoadMoreContainer.loadMoreFinish(false, true);
                            mAdapter.addData(userList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
        HttpClient.addAsyncRequest(request);
    }

    private void initListeners() {
        mDataGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                User author = (User) mAdapter.getItem(position);

                // 0: normal mode, otherwise select mode
                if (mAdapter.getCurrentMode() == SelectAuthorAdapter.MODE_COMMON) {
                    ActivityUtils.showUser(getBaseActivity(), author.getId());
                    ActivityAnimator.startSlideAnimation(getBaseActivity());
                } else {
                    if (!mAdapter.isSelect(author)) { //没有选中
                        mAdapter.addSelectData(author);
                    } else { //已经选中
                        mAdapter.removeSelectData(author);
                    }
                    mAdapter.notifyDataSetChanged();
                    ((BaseEditActivity)getActivity()).updateChooseCount(mAdapter.getSelectedCount());
                }
            }
        });

        mDoActionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a toast is shown and no request is sent.
                if (mAdapter.getSelectedCount() <= 0) {
                    ToastUtil.showMessage(MyApp.getContext(),R.string.choose_zero_count);
                } else {
                    startProgressBar(R.string.common_waiting);

                    // Builds the request body from the ids of the selected users, in
                    // selection-list order.
                    List<String> userIds = new ArrayList<>();
                    for (User user : mAdapter.getSelectDataList()) {
                        userIds.add(user.getId());
                    }

                    BatchDelFavUserRequest request = new BatchDelFavUserRequest(getContext(),userIds,
                            new ExecuteCallback<Void>() {
                                @Override
                                public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                    if (isAdded()) {
                                        // On failure only the progress bar is closed. The
                                        // selection and the list stay as they were, so the delete
                                        // can be tried again.
                                        closeProgressBar();
                                    }
                                }

                                @Override
                                public void onSuccess(Void aVoid) {

                                    // The deleted users are removed from the adapter's own list by
                                    // object and the selection is cleared, even when the fragment
                                    // is no longer attached. Only the UI calls (closing progress,
                                    // switching the host's mode) wait for isAdded.
                                    for (User user : mAdapter.getSelectDataList()) {
                                        mAdapter.getDataList().remove(user);
                                    }
                                    mAdapter.clearSelectData();
                                    if (isAdded()) {
                                        closeProgressBar();
                                        ((BaseEditActivity) getActivity()).switchMode();
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    HttpClient.addAsyncRequest(request);
                }
            }
        });
    }

    /**
     * 显示错误页面
     */
    private void showError() {
        // showError, showProgress and showContent each make exactly one of the error, progress,
        // content or not-found views visible.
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
        // An empty adapter shows the not-found view in place of the grid.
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

    public void beginEdit() {
        // Puts the adapter into edit mode so that taps select items. It reports the current
        // selected count to the host and shows the delete action container.
        mAdapter.setCurrentMode(SelectAuthorAdapter.MODE_EDIT);
        ((BaseEditActivity)getActivity()).updateChooseCount(mAdapter.getSelectedCount());
        mDoActionContainer.setVisibility(View.VISIBLE);
    }

    public void cancelEdit() {
        // Returns taps to opening profiles and hides the delete action container.
        mAdapter.setCurrentMode(SelectAuthorAdapter.MODE_COMMON);
        mDoActionContainer.setVisibility(View.GONE);
    }

    public void chooseAll() {
        // Selects every item in the adapter, redraws the grid and sends the new count to the host.
        mAdapter.selectAll();
        mAdapter.notifyDataSetChanged();
        ((BaseEditActivity)getActivity()).updateChooseCount(mAdapter.getSelectedCount());
    }


}
