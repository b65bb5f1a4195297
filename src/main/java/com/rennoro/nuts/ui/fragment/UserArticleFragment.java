/*
 * Shows one user's articles in a grid: either the articles the user posted or the user's
 * favorites, chosen by the "type" argument. On view creation it fills the grid from the local
 * database, then asks the server for the first page. Load-more requests fetch later pages:
 * favorites by page number, posts by the oldest timestamp already shown. Two flags decide the
 * rest: whether any server reply (success or failure) has arrived, and whether one has succeeded.
 * They control whether the first reply replaces the list or later replies append to it, when the
 * spinner shows, and whether load-more is allowed.
 */
package com.rennoro.nuts.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.SelectArticleAdapter;
import com.rennoro.nuts.adapter.SelectFavoritePageItemAdapter;
import com.rennoro.nuts.bll.ArticleManager;
import com.rennoro.nuts.bll.FavoritePageItemManager;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.FavoritePageItem;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetUserFavArticlesRequest;
import com.rennoro.nuts.request.GetUserPostArticlesRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.ui.activity.TopicDetailsActivity;
import com.rennoro.nuts.ui.activity.UserProfileActivity;
import com.rennoro.nuts.ui.view.GridViewWithHeaderAndFooter;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.view.loadmore.LoadMoreGridViewContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.view.viewpagerheader.delegate.AbsListViewDelegate;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.ToastUtil;

import java.util.List;

public class UserArticleFragment extends BaseViewPagerFragment{
    /**
     * Used only by isViewBeingDragged to decide whether the grid is taking a touch drag.
     */
    private AbsListViewDelegate mAbsListViewDelegate = new AbsListViewDelegate();

    private View mContentContainer;
    private View mProgressContainer;
    private View mErrorContainer;
    private View mNotFoundContainer;
    private View mRefreshView;

    private GridView mDataGv;
    private LoadMoreGridViewContainer mLoadMoreContainer;

    private SelectArticleAdapter mSelectArticleAdapter;
    private SelectFavoritePageItemAdapter mSelectFavoritePageItemAdapter;

    /**
     * Set true by the first server reply, whether it succeeded or failed. Until then a load-more
     * scroll just closes the footer instead of sending a second request.
     */
    boolean mIsInitData;
    /**
     * False until a server reply succeeds. The first success replaces the locally loaded list, and
     * every later success appends to it.
     */
    boolean mIsInitDataSuccess;

    /**
     * Page number sent with the favorites request. It starts at 0 and is incremented by each
     * successful favorites reply.
     */
    private int mCurrentPage;
    private String mUserId;
    /**
     * Compared against UserProfileActivity.TYPE_USER_FAVORITE and TYPE_USER_POST. Any value other
     * than favorite is loaded as posted articles.
     */
    private int mType;

    /**
     * The arguments are read back in onViewCreated under the keys "id" and "type". The index goes
     * under a separate key that this class does not read.
     */
    public static UserArticleFragment newInstance(int index,String userId,int type) {
        UserArticleFragment fragment = new UserArticleFragment();
        Bundle args = new Bundle();
        args.putInt("BaseFragment.BUNDLE_FRAGMENT_INDEX", index);
        args.putString("id",userId);
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectArticleAdapter = new SelectArticleAdapter();
        mSelectFavoritePageItemAdapter = new SelectFavoritePageItemAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_article, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here instead of in onCreate, together with the flag and page resets below, so that
        // every new view starts loading from scratch.
        mUserId = getArguments().getString("id");
        mType = getArguments().getInt("type");

        mIsInitData = false;
        mIsInitDataSuccess = false;

        mCurrentPage = 0;
        // Order matters. initViews binds the adapters and the load-more container that both loads
        // use, and loadDataFromLocal fills the adapter before loadDataFromServer checks its count
        // to decide whether to show the spinner.
        initViews(view);
        loadDataFromLocal();
        loadDataFromServer(false);
        initListeners();

    }

    /**
     * 初始化view
     * @param view
     */
    private void initViews(View view) {
        mContentContainer = view.findViewById(R.id.contentContainer);
        mProgressContainer = view.findViewById(R.id.progressContainer);
        mErrorContainer = view.findViewById(R.id.errorContainer);
        mNotFoundContainer = view.findViewById(R.id.notFoundContainer);
        mRefreshView = view.findViewById(R.id.refreshIv);

        // The cast shows the layout's dataGv is a GridViewWithHeaderAndFooter, but it is kept only
        // as a plain GridView.
        mDataGv = (GridViewWithHeaderAndFooter)view.findViewById(R.id.dataGv);
        mLoadMoreContainer = (LoadMoreGridViewContainer)view.findViewById(R.id.loadMoreContainer);
        mLoadMoreContainer.setAutoLoadMore(true);
        mLoadMoreContainer.useDefaultHeader();

        mSelectArticleAdapter = new SelectArticleAdapter();
        // getAdapterCount and the item click handler choose an adapter by the same type test, so
        // they match the adapter bound here.
        if (mType == UserProfileActivity.TYPE_USER_FAVORITE){
            mDataGv.setAdapter(mSelectFavoritePageItemAdapter);
        }else{
            mDataGv.setAdapter(mSelectArticleAdapter);
        }

        /**
         * 如果滑动到底部，并且到底部了，就加载data
         */
        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Callbacks can fire after the fragment is detached. This check skips the work
                // because it would touch the fragment's views.
                if (isAdded()) {
                    if (mIsInitData) {
                        loadDataFromServer(true);
                    } else {
                        // Before any server reply, scrolling to the bottom only clears the
                        // footer's loading state, and its second argument stays true.
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    }
                }
            }
        });


        /**
         * 重试按钮
         */
        mRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry counts as a non-manual load, so a failure with an empty list shows the
                // error view again rather than a footer error.
                showProgress();
                loadDataFromServer(false);
            }
        });

    }

    /**
     * 初始化listener
     */
    private void initListeners(){
        mDataGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For posts the item comes from the article adapter. For favorites, item type 0
                // opens the favorite's article and type 2 opens TopicDetailsActivity with its
                // topic id. Any other item type, or any other fragment type, does nothing.
                if (mType == UserProfileActivity.TYPE_USER_POST){
                    Article article = (Article)mSelectArticleAdapter.getItem(position);
                    ActivityUtils.showArticle(getActivity(),article.getType(),article.getId());
                    ActivityAnimator.startSlideAnimation(getBaseActivity());
                }
                else if(mType == UserProfileActivity.TYPE_USER_FAVORITE){
                    FavoritePageItem favoritePageItem = (FavoritePageItem)mSelectFavoritePageItemAdapter.getItem(position);
                    if (favoritePageItem.getType() == 0 ){
                        ActivityUtils.showArticle(getBaseActivity(),favoritePageItem.getArticle().getType(),favoritePageItem.getArticle().getId());

                    }
                    else if (favoritePageItem.getType() == 2) {
                        Intent intent = new Intent(getActivity(), TopicDetailsActivity.class);
                        intent.putExtra("id", favoritePageItem.getTopicId());
                        startActivity(intent);
                        ActivityAnimator.startSlideAnimation(getBaseActivity());
                    }

                }

            }
        });
    }

    /**
     * 从本地加载数据
     */
    private void loadDataFromLocal() {

        if (mType == UserProfileActivity.TYPE_USER_FAVORITE){
            //收藏-加載db中列表
            FavoritePageItemManager favoritePageItemManager = new FavoritePageItemManager();
            // Reads at most 15 cached items, starting at offset 0, to match the page size of 15
            // that the server requests use.
            List<FavoritePageItem> favoritePageItemList = favoritePageItemManager.loadUserFavoritePageItems(mUserId,0,15);
            mSelectFavoritePageItemAdapter.changeDataList(favoritePageItemList);

        }else{
            //发表-加载db中列表
            ArticleManager articleManager = new ArticleManager();
            List<Article> articleList = articleManager.loadUserPostArticles(mUserId,0,15);
            mSelectArticleAdapter.changeDataList(articleList);
        }

        // Passing true as the second argument marks the list as able to load more. In the append
        // path below, that same argument receives !isFinish.
        mLoadMoreContainer.loadMoreFinish(false, true);

    }

    /**
     * 从服务器接口获取数据
     *
     * @param manual 是否手动触发加载
     */
    private void loadDataFromServer(final boolean manual) {
        // The spinner appears only when nothing has succeeded yet and the grid is empty. If the
        // local load returned items, they stay visible while the request runs.
        if (!mIsInitDataSuccess && getAdapterCount() == 0) {
            showProgress();
        }
        if (mType == UserProfileActivity.TYPE_USER_FAVORITE){
            ExecuteCallback<List<FavoritePageItem>> userFavoriteCallback = new ExecuteCallback<List<FavoritePageItem>>() {
                @Override
                public void onFailure(boolean isProcessed,String responseString, Throwable throwable) {
                    // Same failure flow for both types. A manual load-more failure shows an error
                    // in the footer. An automatic load (the initial one or retry) shows the full
                    // error view when the grid is empty; otherwise it keeps the list and toasts,
                    // telling apart no network from any other failure.
                    if (isAdded()) {
                        mIsInitData = true;
                        if (manual) {
                            mLoadMoreContainer.loadMoreError(0, getString(R.string.common_fail));
                        } else {
                            if (getAdapterCount() == 0) {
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
                public void onSuccess(List<FavoritePageItem> favoritePageItems) {
                    if (isAdded()) {
                        mIsInitData = true;
                        if (mType == UserProfileActivity.TYPE_USER_FAVORITE){
                            mCurrentPage ++ ;
                        }

                        // The first success replaces whatever the local database supplied and
                        // leaves load-more open, even if the page is short.
                        if (!mIsInitDataSuccess) {
                            mSelectFavoritePageItemAdapter.changeDataList(favoritePageItems);
                            mLoadMoreContainer.loadMoreFinish(false, true);
                            mIsInitDataSuccess = true;
                            showContent();
                        } else {
                            boolean isFindSame = false;
                            // Drops the last shown item when the new page starts with the same id,
                            // so that item is not shown twice. Example: the grid ends with id 42
                            // and the page is [42, 43, ...]; the old 42 is removed and the whole
                            // page is appended.
                            if (favoritePageItems.size() > 0 && mSelectFavoritePageItemAdapter.getCount() > 0 && favoritePageItems.get(0).getId().equals(((FavoritePageItem)mSelectFavoritePageItemAdapter.getItem(mSelectFavoritePageItemAdapter.getCount() - 1)).getId())) {
                                mSelectFavoritePageItemAdapter.removeData(mSelectFavoritePageItemAdapter.getCount() - 1);
                                isFindSame = true;
                            }
                            mSelectFavoritePageItemAdapter.addData(favoritePageItems);
                            boolean isFinish;
                            // A page whose only item is that duplicate brings nothing new, so it
                            // ends loading, just as an empty page does. Any other non-empty page
                            // keeps load-more open.
                            if (isFindSame && favoritePageItems.size() == 1) {
                                isFinish = true;
                            } else {
                                isFinish = favoritePageItems.isEmpty();
                            }
                            mLoadMoreContainer.loadMoreFinish(false, !isFinish);

                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            };
            // Requests up to 15 favorites for page mCurrentPage. The callback increments the page
            // on success, so the next load-more asks for the following page.
            HttpClient.addAsyncRequest(new GetUserFavArticlesRequest(getContext(),mUserId,mCurrentPage,15,userFavoriteCallback));

        }else{
            ExecuteCallback<List<Article>> userPostCallback = new ExecuteCallback<List<Article>>() {
                @Override
                public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                    if (isAdded()) {
                        mIsInitData = true;
                        if (manual) {
                            mLoadMoreContainer.loadMoreError(0, getString(R.string.common_fail));
                        } else {
                            if (getAdapterCount() == 0) {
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
                public void onSuccess(List<Article> articles) {
                    if (isAdded()) {
                        mIsInitData = true;
                        if (mType == UserProfileActivity.TYPE_USER_FAVORITE){
                            mCurrentPage ++ ;
                        }

                        // Mirrors the favorites reply: the first success replaces the locally
                        // loaded articles, and later pages are appended after the
                        // duplicate-boundary check below.
                        if (!mIsInitDataSuccess) {
                            mSelectArticleAdapter.changeDataList(articles);
                            mLoadMoreContainer.loadMoreFinish(false, true);
                            mIsInitDataSuccess = true;
                            showContent();
                        } else {
                            boolean isFindSame = false;
                            if (articles.size() > 0 && mSelectArticleAdapter.getCount() > 0 && articles.get(0).getId().equals(((Article)mSelectArticleAdapter.getItem(mSelectArticleAdapter.getCount() - 1)).getId())) {
                                mSelectArticleAdapter.removeData(mSelectArticleAdapter.getCount() - 1);
                                isFindSame = true;
                            }
                            mSelectArticleAdapter.addData(articles);
                            boolean isFinish;
                            if (isFindSame && articles.size() == 1) {
                                isFinish = true;
                            } else {
                                isFinish = articles.isEmpty();
                            }
                            mLoadMoreContainer.loadMoreFinish(false, !isFinish);

                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            };
            // Pages by timestamp instead of page number. Before the first success it sends 0L;
            // after that it sends the oldest ct in the adapter, so each request continues from the
            // end of the list.
            HttpClient.addAsyncRequest(new GetUserPostArticlesRequest(getContext(),mUserId,mIsInitDataSuccess? mSelectArticleAdapter.getOldestCt() : 0L,15,userPostCallback));

        }



    }



    /**
     * 获取列表adapter中的数量
     */
    private int getAdapterCount() {
        // An empty result here, after the local load, is what makes loadDataFromServer show the
        // spinner and makes a failed automatic load show the error view.
        return mType == UserProfileActivity.TYPE_USER_FAVORITE ? mSelectFavoritePageItemAdapter.getCount() : mSelectArticleAdapter.getCount();
    }



    /**
     * 显示错误
     */
    private void showError() {
        mErrorContainer.setVisibility(View.VISIBLE);
        mContentContainer.setVisibility(View.GONE);
        mNotFoundContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
    }

    /**
     * 显示Progress
     */
    private void showProgress() {
        mErrorContainer.setVisibility(View.GONE);
        mContentContainer.setVisibility(View.GONE);
        mNotFoundContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 显示列表
     */
    private void showContent() {
        // A successful reply with no items shows the not-found view instead of an empty grid. The
        // error and progress views are hidden in both cases.
        if (getAdapterCount() == 0) {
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
        // While the list is hidden (progress, error or not-found), nothing takes the drag.
        return mContentContainer.getVisibility() == View.GONE ? false : mAbsListViewDelegate.isViewBeingDragged(event, mDataGv);
    }


}
