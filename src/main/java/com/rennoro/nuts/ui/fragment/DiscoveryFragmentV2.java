/*
 * Builds a discovery screen: a topic list whose header holds a search entry, an article category
 * grid and a recommended author grid, plus a search overlay with keyword history and
 * server-suggested keywords. onViewCreated finds the views, wires the search listeners and the
 * load-more handler, then fills the header and topic list from local stores before starting a
 * server load. Topic pages arrive in a network callback and are passed as a Message to
 * UpdateDataListHandler, whose what field decides whether the list is replaced or appended.
 * mIsInitData, set by the first successful load, switches later load-more requests from a first
 * page to paging back by the oldest loaded ct. onDestroyView cancels pending requests and queued
 * messages.
 */
package com.rennoro.nuts.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.ArticleCategoryAdapter;
import com.rennoro.nuts.adapter.KeywordAdapter;
import com.rennoro.nuts.adapter.RecommendAuthorAdapter;
import com.rennoro.nuts.adapter.TopicAdapter;
import com.rennoro.nuts.bll.SearchKeywordHistoryManager;
import com.rennoro.nuts.bll.TopicManager;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.model.KeywordWithType;
import com.rennoro.nuts.entity.greendao.Topic;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetRecommendAuthorsRequest;
import com.rennoro.nuts.request.GetSearchKeywordRequest;
import com.rennoro.nuts.request.GetTopicRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.activity.GlobalSearchResultActivity;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;
import com.rennoro.nuts.util.Categories;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;
import com.loopj.android.http.RequestHandle;

import java.util.Arrays;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

/**
 * Fragment with two modes: the common scrolling list, and a search overlay shown on top of a
 * blurred capture of that list.
 */
public class DiscoveryFragmentV2 extends BaseFragment {

    /**
     * Used both for the local first page in intData and for every server topic request.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Serves both as the request kind passed to getDataFromServer and as Message.what, so the
     * handler knows whether to append or replace.
     */
    private static final int TYPE_OLD = 2;
    private static final int TYPE_FIRST = 3;
    TopicManager mTopicManager = new TopicManager();
    private SearchKeywordHistoryManager mSearchKeywordHistoryManager = new SearchKeywordHistoryManager();
    private EditText mKeywordEt;
    private View mSearchContainer;
    private ExpandableListView mKeywordLv;
    private ImageView mSearchBgIv;
    private TextView cancelView;
    private KeywordAdapter mKeywordAdapter;
    private RequestHandle mGetSearchKeywordRequestHandle;
    ListView mDataLv;
    TopicAdapter mTopicAdapter;
    /**
     * Created in initVariables while onViewCreated runs, so its messages are handled on that
     * thread and the adapter is changed there rather than in the network callback.
     */
    UpdateDataListHandler mUpdateDataListHandler;
    LoadMoreHandler mLoadMoreHandler;
    ArticleCategoryAdapter mArticleCategoryAdapter;
    RecommendAuthorAdapter mRecommendAuthorAdapter;
    LoadMoreListViewContainer mLoadMoreContainer;
    RequestHandle mRequestHandle;
    /**
     * Stays false until a server topic request succeeds; the load-more handler reads it to choose
     * between TYPE_FIRST and TYPE_OLD.
     */
    boolean mIsInitData;
    View mAuthorContainer;
    /**
     * Offset into the recommended author list; it starts from the value UserManager stores and
     * grows by the size of each successful refresh.
     */
    int mFrom;
    /**
     * setMode treats any value other than MODE_COMMON as search mode.
     */
    public static final int MODE_COMMON = 0;
    public static final int MODE_SEARCH = 1;
    private RequestHandle refreshAuthorsHandle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover_v2, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // initViews must run first because every later step reads the fields it sets;
        // initVariables must come before intData, which installs mLoadMoreHandler and triggers a
        // load with it.
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

        initSearchUI();
        initVariables();
        intData();

    }



    @Override
    public void onDestroyView() {
        // Cancels all three kinds of pending request so their callbacks do not touch views that
        // are being torn down.
        if (mRequestHandle != null) {
            mRequestHandle.cancel(true);
        }
        if (refreshAuthorsHandle != null) {
            refreshAuthorsHandle.cancel(true);
        }
        if (mGetSearchKeywordRequestHandle != null) {
            mGetSearchKeywordRequestHandle.cancel(true);
        }
        if (mUpdateDataListHandler != null) {
            // A null token removes every queued message, so a topic page that arrived just before
            // teardown is never applied to the adapter.
            mUpdateDataListHandler.removeCallbacksAndMessages(null);
        }

        if (mLoadMoreContainer != null) {
            if (mLoadMoreContainer.getFooterView() != null) {
                if (mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView) {
                    ((LoadMoreDefaultFooterView) mLoadMoreContainer.getFooterView()).destroy();
                }
            }
        }
        super.onDestroyView();
    }

    private void initViews(View view) {
        mSearchContainer = view.findViewById(R.id.searchContainer);
        mKeywordLv = (ExpandableListView) view.findViewById(R.id.keywordLv);
        mKeywordEt = (EditText) view.findViewById(R.id.keywordEt);
        cancelView = (TextView) view.findViewById(R.id.cancelTv);
        mSearchContainer = (LinearLayout) view.findViewById(R.id.searchContainer);
        mSearchBgIv = (ImageView) view.findViewById(R.id.searchBgIv);
        mDataLv = (ListView) view.findViewById(R.id.dataLv);
        mLoadMoreContainer = (LoadMoreListViewContainer) view.findViewById(R.id.loadMoreContainer);
        // The container needs its header or footer chosen before the first load-more is triggered
        // in intData.
        mLoadMoreContainer.useDefaultHeader();
    }

    private void initVariables() {
        mIsInitData = false;
        mUpdateDataListHandler = new UpdateDataListHandler();

        // The first load-more asks for a fresh first page; once any page has arrived, each later
        // scroll to the end pages back to older topics.
        mLoadMoreHandler = new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if (mIsInitData) {
                    getDataFromServer(TYPE_OLD);
                } else {
                    getDataFromServer(TYPE_FIRST);
                }
            }
        };

    }

    private void intData() {

        // The handler must be set before tryToPerformLoadMore, or the load at the end of this
        // method would find nothing to call.
        mLoadMoreContainer.setLoadMoreHandler(mLoadMoreHandler);
        if (mTopicAdapter == null) {
            mTopicAdapter = new TopicAdapter(this);
        }

        // add head
        View discoverHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_discovery_header, null);
        initSearch(discoverHeaderView);
        initArticleCategory(discoverHeaderView);
        // Shows the short category list at start; a null view leaves the expand label and arrow as
        // the layout defines them.
        initPartArticleCategory(null);
        initAuthor(discoverHeaderView);
        // Added before setAdapter, since ListView on older platform versions only accepts headers
        // added before an adapter is set.
        mDataLv.addHeaderView(discoverHeaderView);

        mDataLv.setAdapter(mTopicAdapter);

        // Fills the list from the local topic store only when the adapter is empty, so the screen
        // shows cached topics while the server request runs.
        if (mTopicAdapter.getCount() <= 0) {

            List<Topic> dataList = mTopicManager.loadHome(0, PAGE_SIZE);
            mTopicAdapter.changeDataList(dataList);

        }

        // Marks the container as not empty and having more data, which lets tryToPerformLoadMore
        // call onLoadMore at once; with mIsInitData still false that requests TYPE_FIRST.
        mLoadMoreContainer.loadMoreFinish(false, true);
        mLoadMoreContainer.tryToPerformLoadMore();
    }


    private void initSearch(View discoverHeaderView) {

        discoverHeaderView.findViewById(R.id.enterSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(MODE_SEARCH);
            }
        });

    }

    /**
     * Switching to common hides the overlay, drops the blurred bitmap so it can be freed, and
     * closes the keyboard; switching to search clears the field, focuses it, opens the keyboard,
     * reloads keyword suggestions and blurs the list behind the overlay.
     */
    private void setMode(int mode) {
        if (mode == MODE_COMMON) {
            mSearchContainer.setVisibility(View.GONE);
            mSearchBgIv.setVisibility(View.GONE);
            mSearchBgIv.setImageBitmap(null);
            SoftKeyboardUtil.closeSoftKeyboard(getContext());

        } else {

            mKeywordEt.setText(null);
            mSearchContainer.setVisibility(View.VISIBLE);
            mKeywordEt.requestFocus();
            SoftKeyboardUtil.openSoftKeyboard(mKeywordEt);
            refreshKeywordLv();

            mSearchBgIv.setVisibility(View.VISIBLE);
            // Captures the current drawing of mDataLv, blurs it with radius 12 after downsampling
            // by 8, tints it with a warm colour at alpha 60 of 255, and shows it in mSearchBgIv
            // behind the overlay.
            Blurry.with(getContext())
                    .radius(12)
                    .sampling(8)
                    .color(Color.argb(60, 247, 244, 240))
                    .capture(mDataLv)
                    .into(mSearchBgIv);

        }

    }

    private void initSearchUI() {
        mKeywordAdapter = new KeywordAdapter();
        mKeywordLv.setAdapter(mKeywordAdapter);
        mKeywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; any other action returns false so the
                // platform keeps its default handling.
                boolean isHandled = false;

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Blank input only shows a hint; otherwise the trimmed text is both saved to
                    // history and searched, and the field is cleared first.
                    if (StringUtil.isBlank(mKeywordEt.getText().toString())) {
                        ToastUtil.showMessage(MyApp.getContext(), R.string.plz_input_character);
                    } else {
                        String data = mKeywordEt.getText().toString().trim();
                        mSearchKeywordHistoryManager.insert(data);
                        mKeywordEt.setText(null);
                        goToGlobalSearch(data);
                    }
                    isHandled = true;

                }
                return isHandled;
            }
        });

        mKeywordLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming every group click keeps the history and recommendation groups from
                // collapsing, since refreshKeywordLv expands them all.
                return true;
            }
        });

        mKeywordLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                KeywordWithType keywordWithType = (KeywordWithType) mKeywordAdapter.getChild(groupPosition, childPosition);

                // A child of the common type is a keyword to search; any other type acts as the
                // clear-history entry, which wipes the stored history and the adapter's history
                // group.
                if (keywordWithType.getType() == KeywordWithType.TYPE_COMMON) {
                    if (!StringUtil.isBlank(keywordWithType.getKeyword())) {
                        mSearchKeywordHistoryManager.insert(keywordWithType.getKeyword());
                    }
                    mKeywordEt.setText(keywordWithType.getKeyword());
                    goToGlobalSearch(keywordWithType.getKeyword());
                } else {
                    mSearchKeywordHistoryManager.deleteAll();
                    mKeywordAdapter.changeKeywordHistoryData(null);
                }

                return true;
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(MODE_COMMON);
            }
        });
    }

    private void goToGlobalSearch(String keyword) {
        // close keyboard
        setMode(MODE_COMMON);
        Intent intent = new Intent();
        intent.setClass(getContext(), GlobalSearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        this.startActivityForResult(intent, 10003);
    }

    private void refreshKeywordLv() {

        // first from local
        List<KeywordWithType> result = mSearchKeywordHistoryManager.loadDataListAsKeywordWithType(5);
        mKeywordAdapter.changeKeywordHistoryData(result);
        int length = mKeywordAdapter.getGroupCount();
        for (int i = 0; i < length; i++) mKeywordLv.expandGroup(i);

        // second from server
        mGetSearchKeywordRequestHandle = HttpClient.addAsyncRequest(new GetSearchKeywordRequest(MyApp.getContext(),
                new ExecuteCallback<List<String>>() {
                    @Override
                    public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                        if (!isAdded())
                            return;
                    }

                    @Override
                    public void onSuccess(List<String> strings) {
                        if (!isAdded())
                            return;
                        // The suggestions are merged only if the overlay is still open, because
                        // the user may have cancelled search while the request was pending; groups
                        // are expanded again in either case.
                        if (mSearchContainer.getVisibility() == View.VISIBLE) {
                            mKeywordAdapter.changeKeywordRecommendOriginData(strings);
                        }
                        int length = mKeywordAdapter.getGroupCount();
                        for (int i = 0; i < length; i++) mKeywordLv.expandGroup(i);

                    }

                    @Override
                    public void onCancel() {
                    }
                }));
    }

    private void initArticleCategory(View discoverHeaderView) {

        mArticleCategoryAdapter = new ArticleCategoryAdapter(getContext());
        GridView categoryGv = (GridView) discoverHeaderView.findViewById(R.id.categoryGv);
        categoryGv.setAdapter(mArticleCategoryAdapter);
        discoverHeaderView.findViewById(R.id.moreCategoryContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView moreCategoryTv = (TextView) v.findViewById(R.id.moreCategoryTv);
                // The toggle works by comparing the label with the text initPartArticleCategory
                // sets, so both label strings must stay in step with these helpers.
                if (moreCategoryTv.getText().toString().equals("查看全部分类")) {
                    initAllArticleCategory(v);
                } else {
                    initPartArticleCategory(v);
                }
            }
        });
    }


    /**
     * view may be null, as at start-up, in which case only the grid data changes.
     */
    private void initPartArticleCategory(View view) {
        mArticleCategoryAdapter.changeDataList(Arrays.asList(Categories.articlePartCategories));
        if (view != null) {
            ((TextView) view.findViewById(R.id.moreCategoryTv)).setText("查看全部分类");
            ((ImageView) view.findViewById(R.id.arrowIv)).setImageResource(R.drawable.all_type_down);
        }

    }

    private void initAllArticleCategory(View view) {
        mArticleCategoryAdapter.changeDataList(Arrays.asList(Categories.articleCategories));
        if (view != null) {
            ((TextView) view.findViewById(R.id.moreCategoryTv)).setText("收起全部分类");
            ((ImageView) view.findViewById(R.id.arrowIv)).setImageResource(R.drawable.all_type_up);
        }

    }

    private void initAuthor(View discoverHeaderView) {
        mRecommendAuthorAdapter = new RecommendAuthorAdapter(this);
        mAuthorContainer = discoverHeaderView.findViewById(R.id.authorContainer);
        GridView authorGv = (GridView) discoverHeaderView.findViewById(R.id.authorGv);
        authorGv.setAdapter(mRecommendAuthorAdapter);
        discoverHeaderView.findViewById(R.id.refreshAuthorContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshAuthors();
            }
        });
        // The cached authors appear at once; the server refresh then replaces them if it succeeds.
        loadLocalData();
        refreshAuthors();
    }

    private void loadLocalData() {
        UserManager userManager = new UserManager();
        mFrom = userManager.getUserRecommendFrom();
        // Loads up to four cached recommended authors; an empty result hides the whole author
        // section.
        List<User> cacheUserList = userManager.loadUserRecommendUsers(0, 4);
        mRecommendAuthorAdapter.changeDataList(cacheUserList);
        if (cacheUserList.size() > 0) {
            mAuthorContainer.setVisibility(View.VISIBLE);
        } else {
            mAuthorContainer.setVisibility(View.GONE);
        }
    }

    private void refreshAuthors() {
        // Requests authors from offset mFrom with the two count arguments set to 4; each refresh
        // tap repeats this from the advanced offset.
        refreshAuthorsHandle = HttpClient.addAsyncRequest(new GetRecommendAuthorsRequest(MyApp.getContext(), mFrom, 4, 4, new ExecuteCallback<List<User>>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(List<User> users) {
                if (!isAdded())
                    return;
                // Advancing by the number received makes the next tap continue the list; for
                // example, with mFrom at 8 and four users back, the next request starts at 12.
                mFrom += users.size();
                mRecommendAuthorAdapter.changeDataList(users);

                // An empty response hides the section instead of showing an empty grid, and it
                // leaves mFrom unchanged.
                if (users.size() > 0) {
                    mAuthorContainer.setVisibility(View.VISIBLE);
                } else {
                    mAuthorContainer.setVisibility(View.GONE);
                }


            }

            @Override
            public void onCancel() {

            }
        }));
    }


    private void getDataFromServer(final int type) {
        // since is always 0; until stays 0 for a first page and for TYPE_OLD becomes the adapter's
        // oldest ct, so the server returns topics at or before that point.
        long since = 0;
        long until = 0;
        int pageSize = PAGE_SIZE;
        if (type == TYPE_OLD) {
            until = mTopicAdapter.getOldestCt();
        }

        mRequestHandle = HttpClient.addAsyncRequest(new GetTopicRequest(MyApp.getContext(),
                since, until, pageSize, new ExecuteCallback<List<Topic>>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                // Puts the load-more footer into its error state.
                mLoadMoreContainer.loadMoreError(0, "error");
            }

            @Override
            public void onSuccess(List<Topic> topicList) {
                // Set here, so any load-more after the first successful response pages back with
                // TYPE_OLD.
                mIsInitData = true;
                Message message = mUpdateDataListHandler.obtainMessage();
                message.obj = topicList;
                // The request type travels as Message.what, so the handler can tell an appended
                // older page from a replacing first page.
                message.what = type;
                message.sendToTarget();
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    /**
     * Applies server topic pages to the adapter and tells the load-more container whether more
     * pages remain.
     */
    private class UpdateDataListHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<Topic> dataList = (List<Topic>) msg.obj;

            if (msg.what == TYPE_OLD) {


                boolean isFindSame = false;
                // If the page's first topic has the same id as the last topic shown, the shown
                // copy is removed before appending so the topic is not listed twice; for example,
                // a list ending in id 7 given a page of 7, 6, 5 ends with one 7 followed by 6 and
                // 5.
                if (dataList.size() > 0 && mTopicAdapter.getCount() > 0) {
                    if (dataList.get(0).getId().equals(mTopicAdapter.getItem(mTopicAdapter.getCount() - 1).getId())) {
                        mTopicAdapter.removeDataWithOutNotify(mTopicAdapter.getCount() - 1);
                        isFindSame = true;
                    }
                }

                mTopicAdapter.addData(dataList);
                boolean isFinish;
                // A page holding only the duplicate brings nothing new, so loading ends; an empty
                // page also ends it. Any other page leaves more available.
                if (isFindSame && dataList.size() == 1) {
                    isFinish = true;
                } else {
                    isFinish = dataList.isEmpty();
                }

                mLoadMoreContainer.loadMoreFinish(false, !isFinish);

            } else if (msg.what == TYPE_FIRST) {
                // A first page replaces whatever came from the local store in intData and always
                // reports that more can be loaded.
                mTopicAdapter.changeDataList(dataList);
                mLoadMoreContainer.loadMoreFinish(false, true);
            }

        }
    }


}
