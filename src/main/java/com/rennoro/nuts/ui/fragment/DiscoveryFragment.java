/*
 * Shows the discovery screen: a category grid, a grid of recommended authors, recommended
 * activities for the last known city, and a search overlay with keyword history and suggestions.
 * onCreateView binds the views, fills them first from locally cached data, then starts network
 * requests whose results replace it. Each request handle is cancelled before reissue and again in
 * onDestroyView, and callbacks apply results only while isAdded. A LOCATION_CHANGED broadcast
 * refetches activities while a view exists. setMode switches between the normal content and the
 * search overlay, and both keyword taps and the keyboard search action record history and open the
 * global search results.
 */
package com.rennoro.nuts.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.AuthorAdapter;
import com.rennoro.nuts.adapter.CategoryAdapter;
import com.rennoro.nuts.adapter.KeywordAdapter;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.bll.LocationCityManager;
import com.rennoro.nuts.bll.SearchKeywordHistoryManager;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.model.KeywordWithType;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetRecommendActivityRequest;
import com.rennoro.nuts.request.GetRecommendAuthorsRequest;
import com.rennoro.nuts.request.GetSearchKeywordRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.activity.ArticleSearchResultActivity;
import com.rennoro.nuts.ui.activity.GlobalSearchResultActivity;
import com.rennoro.nuts.ui.widget.RecommendActivitiesView;
import com.rennoro.nuts.util.Categories;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;
import com.loopj.android.http.RequestHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class DiscoveryFragment extends BaseFragment implements CategoryAdapter.OnCategorySelectedListener {
    /**
     * Offset sent with each author request; seeded from UserManager in loadLocalData and advanced
     * by the size of each successful batch, so repeated refreshes page through recommendations.
     */
    private int from = 0;

    private GridView catGridView;
    private GridView authorGridView;
    private RecommendActivitiesView activitiesView;
    /**
     * Created with the fragment rather than with the view, so its list survives view recreation.
     */
    private CategoryAdapter mCatAdapter = new CategoryAdapter();
    private AuthorAdapter authorAdapter;
    private View changeAuthorsView;
    private View authorPanel;
    private RequestHandle refreshAuthorsHandle;
    private RequestHandle refreshActivityHandle;
    private String mRefreshCity;//刷新活动的城市
    private View enterSearchView;
    private ViewGroup mCommonContainer;
    private ImageView mSearchBgIv;

    //搜索框
    private View mSearchContainer;
    private ExpandableListView mKeywordLv;
    private EditText mKeywordEt;
    private TextView cancelView;
    private KeywordAdapter mKeywordAdapter;
    private SearchKeywordHistoryManager mSearchKeywordHistoryManager = new SearchKeywordHistoryManager();
    private RequestHandle mGetSearchKeywordRequestHandle;

    /**
     * Values for setMode: MODE_COMMON hides the search overlay, any other value shows it.
     */
    public final static int MODE_COMMON = 0, MODE_SEARCH = 1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = getThemeLayoutInflater().inflate(R.layout.fragement_discovery, container, false);
        mCommonContainer = (ViewGroup) root.findViewById(R.id.commonContainer);
        catGridView = (GridView) root.findViewById(R.id.catGridView);
        authorGridView = (GridView) root.findViewById(R.id.authorGridView);
        authorPanel = root.findViewById(R.id.authorPanel);
        changeAuthorsView = root.findViewById(R.id.change_authors);
        enterSearchView = root.findViewById(R.id.enterSearch);
        mSearchContainer = root.findViewById(R.id.searchContainer);
        mKeywordLv = (ExpandableListView) root.findViewById(R.id.keywordLv);
        mKeywordEt = (EditText) root.findViewById(R.id.keywordEt);
        cancelView = (TextView) root.findViewById(R.id.cancelTv);
        mSearchContainer = (LinearLayout) root.findViewById(R.id.searchContainer);
        activitiesView = (RecommendActivitiesView) root.findViewById(R.id.activities);
        mSearchBgIv = (ImageView) root.findViewById(R.id.searchBgIv);

        catGridView.setAdapter(mCatAdapter);
        mCatAdapter.setCategoryNameColor("#666666");
        mCatAdapter.setListener(this);

        // Seeding only an empty adapter keeps the short or full list the user chose before the
        // view was recreated.
        if (mCatAdapter.getCount() == 0) {
            initPartCatData();
        }

        authorAdapter = new AuthorAdapter(getBaseActivity());
        // Hidden until cached or fetched authors arrive; loadLocalData and refreshAuthors decide
        // its visibility.
        authorPanel.setVisibility(View.GONE);
        authorGridView.setAdapter(authorAdapter);

        changeAuthorsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshAuthors();
            }
        });

        activitiesView.setVisibility(View.GONE);
        activitiesView.setmActivity(getBaseActivity());

        // Order matters: loadLocalData needs authorAdapter and activitiesView set up above, and it
        // runs before the refreshes so cached data shows until network results overwrite it.
        initListeners();
        loadLocalData();
        refreshAuthors();
        refreshActivity();
        initSearchUI();

        return root;
    }

    @Override
    public void onDestroyView() {
        // Pending callbacks would otherwise reach views that are about to be discarded.
        cancelRequest(refreshAuthorsHandle);
        cancelRequest(refreshActivityHandle);
        cancelRequest(mGetSearchKeywordRequestHandle);
        super.onDestroyView();
    }

    private void cancelRequest(RequestHandle handle) {
        if (handle != null) {
            handle.cancel(true);
        }
    }

    @Override
    public void abstractRegister() {
        // Replaces the base kick-off registration, so this fragment receives only location
        // changes.
        registerReceiver(new String[]{"com.rennoro.nuts.LOCATION_CHANGED"});
    }

    @Override
    protected void handleReceiver(Context mContext, Intent intent) {
        super.handleReceiver(mContext, intent);
        LogUtil.i("receive " + intent.getAction());
        // The receiver lives from onCreate to onDetach, longer than the view, so isViewCreated
        // keeps refreshActivity from running with no views to update.
        if (intent.getAction().equals("com.rennoro.nuts.LOCATION_CHANGED") && isViewCreated) {
            refreshActivity();
        }
    }

    private void initListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(MODE_COMMON);
            }
        });
        enterSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(MODE_SEARCH);
            }
        });
        mKeywordLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                KeywordWithType keywordWithType = (KeywordWithType) mKeywordAdapter.getChild(groupPosition, childPosition);
                // A common entry is a keyword to search; blank keywords are still searched but not
                // stored. Any other entry type clears all stored history and empties the history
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
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    /**
     * The short list ends with a CATEGORY_MORE item whose label onCategoryChanged matches to
     * switch lists.
     */
    private void initPartCatData() {
        List<Categories.Category> dataList = new ArrayList<Categories.Category>();
        dataList.addAll(Arrays.asList(Categories.articlePartCategories));
        dataList.add(new Categories.Category("全部分类", R.drawable.ts_all_icon, Categories.CATEGORY_MORE));
        mCatAdapter.changeDataList(dataList);
    }

    private void initAllCatData() {
        List<Categories.Category> dataList = new ArrayList<Categories.Category>();
        dataList.addAll(Arrays.asList(Categories.articleCategories));
        // Same sentinel label as the short list with only a different icon, so the same tap
        // toggles back.
        dataList.add(new Categories.Category("全部分类", R.drawable.ts_part_icon, Categories.CATEGORY_MORE));
        mCatAdapter.changeDataList(dataList);
    }


    private void loadLocalData() {
        UserManager userManager = new UserManager();
        // Restores the author paging offset kept by UserManager.
        from = userManager.getUserRecommendFrom();
        List<User> cacheUserList = userManager.loadUserRecommendUsers(0, 9);
        authorAdapter.changeDataList(cacheUserList);
        // The panel is only shown here, never hidden, since onCreateView already hid it.
        if (cacheUserList.size() > 0) {
            authorPanel.setVisibility(View.VISIBLE);
        }

        ActivityManager activityManager = new ActivityManager();
        String city = LocationCityManager.getInstance().getLastLocationCity();
        List<Activity> activityList = activityManager.loadRecommendActivities(city, 0, 15);
        activitiesView.setData(city, activityList);
        // The activities view is shown only when the cached list for the last known city is
        // non-empty.
        if (activityList.size() > 0) {
            activitiesView.setVisibility(View.VISIBLE);
        } else {
            activitiesView.setVisibility(View.GONE);
        }
    }

    private void refreshAuthors() {
        // Cancelling first leaves at most one author request in flight, so a quick second tap on
        // change_authors cannot apply an older batch after a newer one; failures and cancellations
        // leave the current authors on screen.
        cancelRequest(refreshAuthorsHandle);
        refreshAuthorsHandle = HttpClient.addAsyncRequest(new GetRecommendAuthorsRequest(MyApp.getContext(), from, 6, new ExecuteCallback<List<User>>() {
            @Override
            public void onFailure(boolean succeededProcess, String responseContent, Throwable e) {
            }

            @Override
            public void onSuccess(List<User> users) {
                if (isAdded()) {
                    // Advances the offset by what arrived: with from at 12 and six users returned,
                    // the next request starts at 18. An empty batch leaves from unchanged and
                    // hides the panel.
                    from += users.size();
                    authorAdapter.changeDataList(users);
                    if (users.size() > 0) {
                        authorPanel.setVisibility(View.VISIBLE);
                    } else {
                        authorPanel.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    private void refreshActivity() {
        cancelRequest(refreshActivityHandle);
        // The city is read once and captured, so the success callback labels the results with the
        // city they were fetched for even if the location changes meanwhile.
        final String city = LocationCityManager.getInstance().getLastLocationCity();
        mRefreshCity = city;
        refreshActivityHandle = HttpClient.addAsyncRequest(new GetRecommendActivityRequest(MyApp.getContext(), city, new ExecuteCallback<List<Activity>>() {
            @Override
            public void onFailure(boolean succeededProcess, String responseContent, Throwable e) {
            }

            @Override
            public void onSuccess(List<Activity> activities) {
                if (isAdded()) {
                    // Uses the city this request was made for.
                    activitiesView.setData(city, activities);
                    if (activities.size() > 0) {
                        activitiesView.setVisibility(View.VISIBLE);
                    } else {
                        activitiesView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    private void initSearchUI() {
        mKeywordAdapter = new KeywordAdapter();
        mKeywordLv.setAdapter(mKeywordAdapter);
        mKeywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean sth = false;
                // Only the search action is consumed; other editor actions return false and get
                // default handling. Blank input shows a toast and stays in search mode; otherwise
                // the trimmed text goes into history, the field is cleared and the search opens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtil.isBlank(mKeywordEt.getText().toString())) {
                        ToastUtil.showMessage(MyApp.getContext(), R.string.plz_input_character);
                    } else {
                        String data = mKeywordEt.getText().toString().trim();
                        mSearchKeywordHistoryManager.insert(data);
                        mKeywordEt.setText(null);
                        goToGlobalSearch(data);
                    }
                    sth = true;
                }
                return sth;
            }
        });

        mKeywordLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming group clicks stops the groups from collapsing, so they stay as
                // refreshKeywordLv expanded them.
                return true;
            }
        });
    }

    private void refreshKeywordLv() {
        // History shows at once from local storage, then recommended keywords are fetched to fill
        // the other group.
        List<KeywordWithType> result = mSearchKeywordHistoryManager.loadDataListAsKeywordWithType(5);
        mKeywordAdapter.changeKeywordHistoryData(result);
        int length = mKeywordAdapter.getGroupCount();
        // Groups are expanded in code because group clicks are blocked and the user cannot open
        // them.
        for (int i = 0; i < length; i++) {
            mKeywordLv.expandGroup(i);
        }

        cancelRequest(mGetSearchKeywordRequestHandle);
        mGetSearchKeywordRequestHandle = HttpClient.addAsyncRequest(new GetSearchKeywordRequest(MyApp.getContext(), new ExecuteCallback<List<String>>() {
            @Override
            public void onFailure(boolean succeededProcess, String responseContent, Throwable e) {
                if (!isAdded()) {

                }
            }

            @Override
            public void onSuccess(List<String> strings) {
                if (isAdded()) {
                    // Suggestions are applied only if the overlay is still open; groups are
                    // expanded again either way in case the group count changed.
                    if (mSearchContainer.getVisibility() == View.VISIBLE) {
                        mKeywordAdapter.changeKeywordRecommendOriginData(strings);
                    }
                    int length = mKeywordAdapter.getGroupCount();
                    for (int i = 0; i < length; i++) {
                        mKeywordLv.expandGroup(i);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    private void setMode(int mode) {
        if (mode == MODE_COMMON) {
            // Leaving search mode drops the blurred bitmap and closes the keyboard.
            mSearchContainer.setVisibility(View.GONE);
            mSearchBgIv.setVisibility(View.GONE);
            mSearchBgIv.setImageBitmap(null);
            SoftKeyboardUtil.closeSoftKeyboard(getContext());

        } else {
            // Entering search mode starts with an empty field, focuses it with the keyboard open
            // and reloads history and suggestions.
            mKeywordEt.setText(null);
            mSearchContainer.setVisibility(View.VISIBLE);
            mKeywordEt.requestFocus();
            SoftKeyboardUtil.openSoftKeyboard(mKeywordEt);
            refreshKeywordLv();

            //得到背景图片

            mSearchBgIv.setVisibility(View.VISIBLE);
            // Blurs a snapshot of mCommonContainer with radius 12 and sampling 8, tints it with a
            // light colour at alpha 60 of 255, and sets it as the overlay's background.
            Blurry.with(getContext())
                    .radius(12)
                    .sampling(8)
                    .color(Color.argb(60, 247, 244, 240))
                    .capture(mCommonContainer)
                    .into(mSearchBgIv);
        }
    }

    private void goToGlobalSearch(String keyword) {
        // Closing the overlay first means the normal content, with the keyboard closed, is what
        // the user returns to.
        setMode(MODE_COMMON);
        Intent intent = new Intent();
        intent.setClass(getContext(), GlobalSearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        // Goes through BaseFragment.startActivityForResult, so a missing activity is caught there.
        startActivityForResult(intent, 10003);
    }

    @Override
    public void onCategoryChanged(String category) {
        // The sentinel label toggles lists: a count of 9 is taken as the short list showing, so it
        // expands to the full list, and any other count falls back to the short list. Any other
        // category opens article search results with the category as keyword and byCategory set.
        if ("全部分类".equals(category)) {
            if (mCatAdapter.getCount() == 9) {
                initAllCatData();
            } else {
                initPartCatData();
            }
        } else {
            Intent i = new Intent();
            i.setClass(getBaseActivity(), ArticleSearchResultActivity.class);
            i.putExtra("keyword", category);
            i.putExtra("byCategory", true);
            getBaseActivity().startActivityWithAnimation(i);
        }
    }
}
