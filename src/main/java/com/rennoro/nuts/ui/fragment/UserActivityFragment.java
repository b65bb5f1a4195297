/*
 * Lists a user's activities, either favourites or posted ones depending on the "type" argument,
 * inside a pager whose header asks isViewBeingDragged whether the list takes a drag. newInstance
 * stores the index, user id and type as arguments; onViewCreated reads the id and type back and
 * starts a local load followed by a server load. Later pages come from the load-more container.
 * Favourites are paged with the mCurrentPage counter, while posted activities use the adapter's
 * oldest-ct value as a cursor. The flags mIsInitData and mIsInitDataSuccess gate load-more and
 * choose between replacing and appending, as the callbacks show.
 */
package com.rennoro.nuts.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.FavoriteActivityAdapter;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetActivityRequest;
import com.rennoro.nuts.request.GetUserFavActivitiesRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.ui.activity.UserProfileActivity;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;
import com.rennoro.nuts.ui.view.viewpagerheader.delegate.AbsListViewDelegate;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.ToastUtil;

import java.util.List;

public class UserActivityFragment extends BaseViewPagerFragment {
    private View mProgressContainer;
    private View mErrorContainer;
    private View mNotFoundContainer;
    private View mContentContainer;
    private View mRefreshView;
    private ListView mDataLv;
    private LoadMoreListViewContainer mLoadMoreContainer;
    /**
     * Used only by isViewBeingDragged to test mDataLv.
     */
    private AbsListViewDelegate mAbsListViewDelegate = new AbsListViewDelegate();

    private FavoriteActivityAdapter mAdapter;

    boolean mIsInitData; //是否初始化过
    boolean mIsInitDataSuccess; //是否初始化数据成功过

    /**
     * Only UserProfileActivity.TYPE_USER_FAVORITE selects favourites. Every other value takes the
     * posted-activities path, both in the local load and in the request.
     */
    private int mType; //0: 收藏的活动 1: 发布的活动
    /**
     * Page index sent with the favourites request. It starts at 0 in onViewCreated and goes up by
     * one on each successful favourites reply, including the first, so the first load-more asks
     * for page 1. A failure leaves it unchanged, so a retry asks for the same page again.
     */
    private int mCurrentPage;
    private String mUserId;

    /**
     * The user id and type are stored under "id" and "type" and read back in onViewCreated. A
     * fragment created without these arguments would fail there when getArguments() returns null.
     */
    public static UserActivityFragment newInstance(int index, String userId, int type) {
        UserActivityFragment fragment = new UserActivityFragment();
        Bundle args = new Bundle();
        args.putInt("BaseFragment.BUNDLE_FRAGMENT_INDEX", index);
        args.putString("id", userId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews assigns a new adapter every time the view is built, so the list is bound to
        // that later instance.
        mAdapter = new FavoriteActivityAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_activity, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUserId = getArguments().getString("id");
        mType = getArguments().getInt("type");

        mIsInitData = false;
        mIsInitDataSuccess = false;
        // The counter and flags are reset with each view build, so paging restarts from page 0.
        mCurrentPage = 0;

        // initViews comes first because initListeners needs mDataLv and the loads need the
        // adapter. The local load comes before the server load so that cached items suppress the
        // progress panel.
        initViews(view);
        initListeners();
        loadDataFromLocal();
        loadDataFromServer(false);
    }

    @Override
    public void onDestroyView() {
        if (mLoadMoreContainer != null && mLoadMoreContainer.getFooterView() != null
                && mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView) {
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

        mAdapter = new FavoriteActivityAdapter();
        // MODE_FAVORITE is set for both types.
        mAdapter.setCurrentMode(FavoriteActivityAdapter.MODE_FAVORITE);
        mDataLv.setAdapter(mAdapter);

        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if (isAdded()) {
                    // Before any server reply, load-more is closed with hasMore still true and
                    // sends no request.
                    if (mIsInitData) { //数据已经初始化过，则可进行LoadMore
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
                loadDataFromServer(false);
            }
        });
    }

    private void initListeners() {
        mDataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Activity activity = mAdapter.getItem(position);
                // Opens the tapped activity by id, then applies the slide animation to the hosting
                // activity.
                ActivityUtils.showActivity(getContext(), activity.getId());
                ActivityAnimator.startSlideAnimation(getBaseActivity());
            }
        });
    }


    private void loadDataFromLocal() {
        ActivityManager activityManager = new ActivityManager();

        List<Activity> activityList;
        // Both sources load up to 15 items, matching the server page size of 15.
        if (mType == UserProfileActivity.TYPE_USER_FAVORITE) {
            activityList = activityManager.loadUserFavoriteActivities(mUserId, 0, 15);
        } else {
            activityList = activityManager.loadUserPostActivities(mUserId, 0, 15);
        }

        mAdapter.changeDataList(activityList);

        mLoadMoreContainer.loadMoreFinish(false, true);
    }


    private void loadDataFromServer(final boolean manual) {
        // The progress panel is shown only when nothing has loaded successfully and the cache is
        // empty.
        if (!mIsInitDataSuccess && mAdapter.getCount() == 0) { //没有初始化数据成功过，本地没数据,就显示loading
            showProgress();
        }

        ExecuteCallback<List<Activity>> callback = new ExecuteCallback<List<Activity>>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(List<Activity> activities) {
                if (isAdded()) {
                    mIsInitData = true;

                    // Example for favourites: page 0 is requested first; success sets it to 1, the
                    // next load-more sends 1, and its success sets it to 2. Posted activities
                    // never use the counter.
                    if (mType == UserProfileActivity.TYPE_USER_FAVORITE) {
                        mCurrentPage++;
                    }

                    if (!mIsInitDataSuccess) { //初始化
                        // The first success replaces the cached list. An empty result leads to the
                        // not-found panel through showContent.
                        mAdapter.changeDataList(activities);
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        mIsInitDataSuccess = true;
                        showContent();
                    } else { //加载更多
                        boolean isFindSame = false;
                        if (activities.size() > 0) {
                            if (mAdapter.getCount() > 0) {
                                // If the page's first item has the same id as the last shown item,
                                // the shown copy is removed and then replaced by the server copy.
                                // Example: the list ends with X and the page is [X, Y]; the result
                                // ends with X, Y.
                                if (activities.get(0).getId().equals(mAdapter.getItem(mAdapter.getCount() - 1).getId())) { //存在相同记录
                                    mAdapter.removeData(mAdapter.getCount() - 1);
                                    isFindSame = true;
                                }
                            }
                        }

                        mAdapter.addData(activities);
                        boolean isFinish;
                        // Stops load-more when the page is empty or holds only that boundary
                        // duplicate; otherwise more pages are allowed.
                        if (isFindSame && activities.size() == 1) {
                            isFinish = true;
                        } else {
                            isFinish = activities.isEmpty();
                        }
                        mLoadMoreContainer.loadMoreFinish(false, !isFinish);
                    }
                }
            }

            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                if (isAdded()) {
                    mIsInitData = true;

                    // A load-more failure is reported in the footer. A non-manual failure shows
                    // the error panel only when the adapter is empty, and otherwise shows a toast
                    // that depends on NetUtils.isNetEnabled().
                    if (manual) {
                        mLoadMoreContainer.loadMoreError(0, getString(R.string.common_fail));
                    } else { // 初始化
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
        };
        // Favourites are requested by page index. Posted activities use the same (0, cursor, 15)
        // form as the order list, where the cursor is 0 until the first success and
        // mAdapter.getOldestCt() after that.
        if (mType == UserProfileActivity.TYPE_USER_FAVORITE) {
            HttpClient.addAsyncRequest(new GetUserFavActivitiesRequest(getContext(), mUserId, mCurrentPage, 15, callback));
        } else {
            HttpClient.addAsyncRequest(new GetActivityRequest(
                    getContext(),
                    mUserId,
                    0,
                    mIsInitDataSuccess ?  mAdapter.getOldestCt() : 0,
                    15,
                    callback
            ));
        }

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
        // Chooses the not-found panel or the content panel based on the adapter's item count.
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

    @Override
    public boolean isViewBeingDragged(MotionEvent event) {
        // While the list container is gone (progress, error or not-found), nothing takes the
        // drag. Otherwise the delegate checks mDataLv.
        return mContentContainer.getVisibility() == View.GONE ? false : mAbsListViewDelegate.isViewBeingDragged(event, mDataLv);
    }

}
