/*
 * Shows the signed-in user's favorited articles and topics in a paged grid, first filling it from
 * locally stored items and then replacing them with the first page from the server, with later
 * pages fetched as the user scrolls. A broadcast receiver keeps the grid in step when a favorite
 * is added or removed elsewhere in the app. An edit mode, switched by the hosting BaseEditActivity
 * through beginEdit, cancelEdit and chooseAll, lets items be selected and deleted with one batch
 * request. The load callbacks and the load-more handler share mCurrentPage, mIsInitData and
 * mIsInitDataSuccess to decide whether a response replaces or extends the list.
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
import com.rennoro.nuts.adapter.SelectFavoritePageItemAdapter;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.FavoritePageItemManager;
import com.rennoro.nuts.entity.IdWithType;
import com.rennoro.nuts.entity.greendao.FavoritePageItem;
import com.rennoro.nuts.request.BatchDelFavArticleRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetUserFavArticlesRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.ui.activity.BaseEditActivity;
import com.rennoro.nuts.ui.activity.TopicDetailsActivity;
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
 * The hosting activity must be a BaseEditActivity, since selection changes and batch deletion cast
 * getActivity() to it to update the chosen count and switch modes.
 */
public class FavoriteArticleFragment extends BaseFragment {

    //分页的页数
    private int mCurrentPage;

    // 是否初始化数据完成(包括失败)
    boolean mIsInitData;
    // 是否初始化数据成功
    boolean mIsInitDataSuccess;

    private GridViewWithHeaderAndFooter mDataGv;
    private SelectFavoritePageItemAdapter mAdapter;
    private LoadMoreGridViewContainer mLoadMoreContainer;

    private View mContentContainer;
    private View mProgressContainer;
    private View mErrorContainer;
    private View mNotFoundContainer;
    private View mRefreshView;

    /**
     * Delete bar that is visible only while the adapter is in edit mode.
     */
    private View mDoActionContainer;

    /**
     * Loads a single favorite by its composite id when another screen reports a new favorite.
     */
    private FavoritePageItemManager mFavoritePageItemManager = new FavoritePageItemManager();

    /**
     * Login id read once in onViewCreated and used for both the local and the server query.
     */
    String mMeId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getThemeLayoutInflater().inflate(R.layout.fragment_favorite_article, container, false);
        return v;
    }

    @Override
    public void abstractRegister() {
        registerReceiver(new String[]{"com.rennoro.nuts.FAVORITE_CHANGED"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.rennoro.nuts.FAVORITE_CHANGED")) {
            // A missing type yields -1, which matches neither accepted type, so the broadcast is
            // ignored.
            int type = intent.getIntExtra("type", -1);

            // 0: 文章, 2: 专题
            if (type == 0 || type == 2) {
                // The broadcast can arrive before initViews has created the adapter; there is
                // nothing to update then.
                if (null == mAdapter) {
                    return;
                }
                Bundle bundle = intent.getExtras();
                String id = null;
                // The grid's item ids carry a type prefix, so a broadcast for article "42" is
                // matched as "0_42" and one for topic "42" as "2_42".
                if (type == 0) {
                    id = "0_" + bundle.getString("id");
                } else {
                    id = "2_" + bundle.getString("id");
                }

                //取消收藏
                if (bundle.getInt("favorite") != 1) {
                    FavoritePageItem removedItem = null;
                    // Linear scan that stops at the first item with the matching id, so only one
                    // entry is removed.
                    for (FavoritePageItem item : mAdapter.getDataList()) {
                        if (item.getId().equals(id)) {
                            removedItem = item;
                            break;
                        }
                    }
                    if (removedItem != null) {
                        mAdapter.removeData(removedItem);
                    }
                } else {
                    // The new favorite is read from local storage and put at position 0; if it is
                    // not stored there yet, the grid is left unchanged.
                    FavoritePageItem addedItem = mFavoritePageItemManager.load(id);
                    if (addedItem != null) {
                        mAdapter.addData(0, addedItem);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化数据
        mIsInitData = false;
        mIsInitDataSuccess = false;
        mMeId = ConfigManager.getInstance().loadSingle().getCurrentLoginId();
        mCurrentPage = 0;
        initViews(view);
        // Cached items appear at once; because mIsInitDataSuccess is still false, the first server
        // success replaces them instead of appending.
        loadDataFromLocal();
        loadDataFromServer(false);
        // Must run after initViews, because the listeners are attached to mDataGv and
        // mDoActionContainer.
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

        mAdapter = new SelectFavoritePageItemAdapter();
        mDataGv.setAdapter(mAdapter);

        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if (isAdded()) {
                    // Until the first server request has answered, load-more is closed without
                    // fetching, so page 0 is not requested twice at once.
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
                // Retry from the error screen: it repeats a non-manual load, so another failure
                // with an empty grid shows the error screen again.
                showProgress();
                loadDataFromServer(false);
            }
        });
    }

    private void loadDataFromLocal() {
        FavoritePageItemManager manager = new FavoritePageItemManager();
        // Uses the same arguments 0 and 15 as the first server request of 15 items.
        List<FavoritePageItem> list = manager.loadUserFavoritePageItems(mMeId, 0, 15);
        mAdapter.changeDataList(list);
        // The second argument is true after any non-empty load and false only after an empty later
        // server page, which is what stops further loading.
        mLoadMoreContainer.loadMoreFinish(false, true);
    }

    /**
     * manual is true only when the load-more handler calls it, and it changes only how a failure
     * is reported.
     */
    private void loadDataFromServer(boolean manual) {
        // The full-screen spinner is shown only for the first page when nothing was cached;
        // otherwise cached items stay visible during the request.
        if (0 == mCurrentPage && mAdapter.getCount() == 0) {
            showProgress();
        }
        HttpClient.addAsyncRequest(new GetUserFavArticlesRequest(getContext(), mMeId, mCurrentPage, 15, new ExecuteCallback<List<FavoritePageItem>>() {
            @Override
            public void onSuccess(List<FavoritePageItem> data) {
                if (isAdded()) {
                    mIsInitData = true;
                    // Advances even after an empty page; for example, after pages 0 and 1 succeed,
                    // the next request asks for page 2.
                    mCurrentPage++;
                    // The first success replaces the whole list, cached items included; if it is
                    // empty, showContent displays the not-found view.
                    if (!mIsInitDataSuccess) {
                        mAdapter.changeDataList(data);
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        mIsInitDataSuccess = true;
                        showContent();
                    } else if (data == null || data.isEmpty()) {
                        mLoadMoreContainer.loadMoreFinish(false, false);
                    } else {
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        mAdapter.addData(data);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                if (isAdded()) {
                    // Set on failure too, so scrolling can retry; while mIsInitDataSuccess is
                    // false such a retry asks for page 0 and still replaces the list.
                    mIsInitData = true;
                    // A scroll failure is shown in the footer, an initial failure with an empty
                    // grid shows the error screen, and one with cached items keeps them and
                    // toasts, naming lost network when NetUtils reports it.
                    if (manual) {
                        mLoadMoreContainer.loadMoreError(0, getString(R.string.common_fail));
                    } else if (mAdapter.getCount() == 0) {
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
            public void onCancel() {
            }
        }));

    }

    private void initListeners() {
        mDataGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // 0: 浏览模式, 1: 编辑模式
                if (mAdapter.getCurrentMode() == SelectFavoritePageItemAdapter.MODE_COMMON) {
                    FavoritePageItem articlePageItem = (FavoritePageItem) mAdapter.getItem(position);
                    // Type 0 opens an article and type 2 a topic page; taps on items of any other
                    // type do nothing.
                    if (articlePageItem.getType() == 0) {
                        ActivityUtils.showArticle(getBaseActivity(), articlePageItem.getArticle().getType(), articlePageItem.getArticle().getId());
                        ActivityAnimator.startSlideAnimation(getBaseActivity());
                    } else if (articlePageItem.getType() == 2) {
                        Intent intent = new Intent(getActivity(), TopicDetailsActivity.class);
                        intent.putExtra("id", articlePageItem.getTopicId());
                        startActivity(intent);
                        ActivityAnimator.startSlideAnimation(getActivity());
                    }
                } else {
                    FavoritePageItem pageItem = (FavoritePageItem) mAdapter.getItem(position);
                    // Selection toggles per tap, and the new count is pushed to the host activity
                    // so its label matches.
                    if (!mAdapter.isSelect(pageItem)) {
                        mAdapter.addSelectData(pageItem);
                    } else {
                        mAdapter.removeSelectData(pageItem);
                    }
                    mAdapter.notifyDataSetChanged();
                    ((BaseEditActivity) getActivity()).updateChooseCount(mAdapter.getSelectedCount());
                }

            }
        });
        mDoActionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A delete with nothing selected only shows a toast and sends no request.
                if (mAdapter.getSelectedCount() <= 0) {
                    ToastUtil.showMessage(MyApp.getContext(), R.string.choose_zero_count);
                } else {
                    startProgressBar(R.string.common_waiting);
                    // Every selected item adds its page id; only types 0 and 2 also add an
                    // id-with-type entry, so the two lists can differ in length.
                    List<String> favoritePageIds = new ArrayList<>();
                    List<IdWithType> articleIdWithTypes = new ArrayList<>();
                    for (FavoritePageItem item : mAdapter.getSelectDataList()) {
                        favoritePageIds.add(item.getId());
                        IdWithType idWithType = new IdWithType();
                        if (item.getType() == 0) {
                            idWithType.setId(item.getArticleId());
                            idWithType.setType(0);
                            articleIdWithTypes.add(idWithType);
                        } else if (item.getType() == 2) {
                            idWithType.setId(item.getTopicId());
                            idWithType.setType(2);
                            articleIdWithTypes.add(idWithType);
                        }


                    }
                    HttpClient.addAsyncRequest(new BatchDelFavArticleRequest(getContext(), favoritePageIds, articleIdWithTypes, new ExecuteCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            // Selected items are removed from the adapter's list and the selection
                            // is cleared whether or not the fragment is still attached; only the
                            // progress bar and mode switch need it attached.
                            for (FavoritePageItem item : mAdapter.getSelectDataList()) {
                                mAdapter.getDataList().remove(item);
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

                        @Override
                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                            // On failure the selection and edit mode are kept, so the user can try
                            // the delete again.
                            if (isAdded()) {
                                closeProgressBar();
                            }
                        }
                    }));
                }

            }
        });
    }

    /**
     * The show helpers make exactly one of error, progress, or content/not-found visible.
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
        // An empty adapter shows the not-found view in place of the empty grid.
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
     * Called by the host to enter edit mode; it sends the current selected count at once so the
     * host's label is correct from the start.
     */
    public void beginEdit() {
        mAdapter.setCurrentMode(SelectFavoritePageItemAdapter.MODE_EDIT);
        ((BaseEditActivity) getActivity()).updateChooseCount(mAdapter.getSelectedCount());
        mDoActionContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Returns taps to opening items and hides the delete bar.
     */
    public void cancelEdit() {
        mAdapter.setCurrentMode(SelectFavoritePageItemAdapter.MODE_COMMON);
        mDoActionContainer.setVisibility(View.GONE);
    }

    /**
     * Selects every loaded item, redraws the grid and reports the new count to the host.
     */
    public void chooseAll() {
        mAdapter.selectAll();
        mAdapter.notifyDataSetChanged();
        ((BaseEditActivity) getActivity()).updateChooseCount(mAdapter.getSelectedCount());
    }
}
