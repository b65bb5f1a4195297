/*
 * Runs the home campaign list screen: a paged list of activities with a banner and four category
 * tabs in a header, plus a search overlay that can be switched on and off. getData loads each page
 * of activities and, on the first page only, reloads the banner. setWidgetState must run before
 * the banner callback fires, because it creates mBanner and the search widgets. Scroll and
 * pull-to-refresh position changes are posted on the default EventBus for other screens. Search
 * text and keyword taps update the stored history and then open the search result screen.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.HomeScrollEvent;
import com.rennoro.nuts.event.SearchEvent;
import com.rennoro.nuts.event.ToolbarAlphaEvent;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.BannerModel;
import com.rennoro.nuts.model.Calendar;
import com.rennoro.nuts.model.KeywordWithType;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.campaign.calendar.CalendarAct;
import com.rennoro.nuts.ui.act.campaign.category.CategoryAct;
import com.rennoro.nuts.ui.act.campaign.nearby.NearbyAct;
import com.rennoro.nuts.ui.act.live.LiveChatAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;
import com.rennoro.nuts.ui.act.search.SearchResultAct;
import com.rennoro.nuts.ui.act.topic.TopicDetailAct;
import com.rennoro.nuts.ui.act.topic.TopicListAct;
import com.rennoro.nuts.ui.act.web.WebAct;
import com.rennoro.nuts.ui.adapter.search.KeywordAdapter;
import com.rennoro.nuts.ui.util.Blur;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.RecyclerViewUtil;
import com.rennoro.nuts.ui.util.SoftKeyboardUtil;
import com.rennoro.nuts.ui.util.ViewUtil;
import com.rennoro.nuts.ui.util.banner.BannerHolderUtil;
import com.rennoro.nuts.ui.util.banner.BannerViewHolder;
import com.rennoro.nuts.ui.widget.Banner;
import com.rennoro.nuts.ui.widget.StatusBarUtil;
import com.rennoro.nuts.util.UMengEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeCampaignFgm extends BaseCampaignListFgm implements View.OnClickListener, BannerViewHolder.OnBannerClickListener {

    /**
     * Values for mMode: the plain list view, or the search overlay shown on top of it.
     */
    public final static int MODE_COMMON = 0;
    public final static int MODE_SEARCH = 1;

    @BindView(R.id.search_bg_iv)
    ImageView search_bg_iv;

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.search_container)
    LinearLayout search_container;
    @BindView(R.id.keyword_et)
    EditText keyword_et;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.keyword_lv)
    ExpandableListView keyword_lv;

    /**
     * Holds two kinds of keyword rows, history and recommendations; both are filled
     * asynchronously, so the groups are re-expanded after each change.
     */
    private KeywordAdapter mKeywordAdapter;

    /**
     * Only changed by setMode, and only when the views are bound.
     */
    private int mMode = MODE_COMMON;

    /**
     * Null until setWidgetState inflates the header, which the first-page banner callback in
     * getData relies on.
     */
    private Banner<BannerModel> mBanner;

    /**
     * The arguments Bundle is empty; it is attached so the fragment has an arguments object when
     * it is recreated.
     */
    public static HomeCampaignFgm newInstance() {
        Bundle args = new Bundle();
        HomeCampaignFgm fragment = new HomeCampaignFgm();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.campaign_fragment;
    }


    /**
     * The page is 1-based here but 0-based in the activity request, so page 1 asks for index 0 and
     * page 3 for index 2.
     */
    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        ActivityModel.getHomeActivities(getTopActivity(), page - 1, getProgressView(state), new ActivityModel.ActivityListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<ActivityModel> activities) {
                // The page number is passed back so the list base can match the result to the
                // request.
                callBack.requestCallBack(activities, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                NutsToastUtil.toast(getTopActivity(), errorMsg);
                // Even on failure the callback is called, with null in place of the list.
                callBack.requestCallBack(null, page);
            }
        });
        // The banner is reloaded only on the first page, so paging further down does not reset it.
        if (page == 1) {
            BannerModel.getBanner(getTopActivity(), new BannerModel.BannerRequestCallback() {
                @Override
                public void onSuccess(boolean isLocal, List<BannerModel> banners) {
                    // The holder creator receives this fragment, so banner taps come back to
                    // onBannerClick.
                    mBanner.setPages(BannerHolderUtil.bannerHolderCreator(HomeCampaignFgm.this), banners);
                    mBanner.startTurning(5000);
                    // The indicator dots show only for a non-empty list; a null or empty list
                    // hides them.
                    mBanner.setPointViewVisible(banners != null && banners.size() > 0);
                }

                @Override
                public void onFailed(String errorMsg) {

                }
            });
        }
    }

    /**
     * The base widget setup runs first, since the header is added to its recycler view and
     * mPtrContainer comes from it.
     */
    @Override
    public void setWidgetState() {
        super.setWidgetState();

        // Inflated with the recycler view as parent but not attached (false), so addHeader decides
        // where it goes.
        View header = LayoutInflater.from(getTopActivity()).inflate(R.layout.header_home_campaign, getBaseRecyclerView(), false);

        mBanner = (Banner) findById(header, R.id.header_campaign_banner);
        ViewUtil.resetHeight(new ViewUtil.ViewInfo(mBanner, 375, 288, "preference_campaign_banner_height"));
        mBanner.setPageIndicator(BANNER_INDICATOR);
        // Kept hidden until a non-empty banner list arrives in getData.
        mBanner.setPointViewVisible(false);

        findById(header, R.id.header_campaign_tab_category).setOnClickListener(this);
        findById(header, R.id.header_campaign_tab_calendar).setOnClickListener(this);
        findById(header, R.id.header_campaign_tab_nearby).setOnClickListener(this);
        findById(header, R.id.header_campaign_tab_topic).setOnClickListener(this);

        addHeader(header);

        // Posts the current top offset on every scroll callback, so listeners can follow the list
        // position as it moves.
        getBaseRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                EventBus.getDefault().post(new HomeScrollEvent(getTopY()));
            }
        });

        // Must run after the base setup, as it uses the bound search views and the status bar
        // height.
        initSearchUI();

        // Only position changes are forwarded; the other pull-to-refresh stages are left empty.
        mPtrContainer.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout ptrFrameLayout) {

            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {

            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {

            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {

            }

            @Override
            public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean b, byte b1, PtrIndicator ptrIndicator) {
                // The current pull offset is posted so the toolbar alpha can follow the pull
                // gesture.
                EventBus.getDefault().post(new ToolbarAlphaEvent(ptrIndicator.getCurrentPosY()));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The four header tabs and the cancel button of the search overlay all share this
        // listener.
        switch (view.getId()) {
            case R.id.header_campaign_tab_category:
                // 活动类型
                startActivity(CategoryAct.class);
                break;

            // The calendar data is fetched first; the calendar screen opens only when that call
            // succeeds, otherwise an error toast is shown and nothing opens.
            case R.id.header_campaign_tab_calendar:
                // 日历
                Calendar.getCalendar(getTopActivity(), new Calendar.CalendarCallback() {
                    @Override
                    public void onSuccess(boolean isLocal, Calendar calendar) {
                        startActivity(CalendarAct.class);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        NutsToastUtil.toast(getTopActivity(), errorMsg);
                    }
                });
                break;

            case R.id.header_campaign_tab_nearby:
                // 附近
                startActivity(NearbyAct.class);
                break;

            case R.id.header_campaign_tab_topic:
                // 主题
                startActivity(TopicListAct.class);
                break;

            // Cancel closes the overlay and tells other listeners that search has ended; no bitmap
            // is needed when returning to common mode.
            case R.id.cancel_tv:
                setMode(MODE_COMMON, null);
                EventBus.getDefault().post(new SearchEvent());
                break;
        }

    }

    /**
     * Delegates to RecyclerViewUtil; the same value is posted in HomeScrollEvent on each scroll.
     */
    public int getTopY() {
        return RecyclerViewUtil.getTopY(getBaseRecyclerView());
    }

    /**
     * Logs the tap with the banner's type name, target id and title before choosing a screen.
     */
    @Override
    public void onBannerClick(int position, BannerModel bannerModel) {
        UMengEvent.onEvent(getTopActivity().getApplicationContext(), "Banner_Click", "targetType", bannerModel.getTypeName(), "targetId", bannerModel.getDetailId(), "title", bannerModel.getDetailName());
        Intent intent = new Intent();
        // Type codes 0 to 4 select the target screen and its extras; any other value returns
        // without logging more or starting anything.
        switch (bannerModel.getType()) {
            case 0:// 文章
                intent.setClass(getTopActivity().getApplicationContext(), ArticleDetailAct.class);
                intent.putExtra("article_id", bannerModel.getDetailId());
                // The article's free-read flag is passed along with its id.
                intent.putExtra("article_free_read", bannerModel.getArticle().isFree());
                break;
            case 1:// 活动
                intent.setClass(getTopActivity().getApplicationContext(), CampaignDetailAct.class);
                intent.putExtra("activity_id", bannerModel.getDetailId());
                break;
            case 2:// 主题
                intent.setClass(getTopActivity().getApplicationContext(), TopicDetailAct.class);
                intent.putExtra("topic_id", bannerModel.getDetailId());
                break;
            case 3:// 直播
                // A live that the user already attended opens the chat with the whole live object;
                // otherwise the detail screen opens with only its id.
                if (bannerModel.getLive().isAttended()) {
                    intent.setClass(getTopActivity().getApplicationContext(), LiveChatAct.class);
                    intent.putExtra("FROM_INTENT", bannerModel.getLive());
                    break;
                }
                intent.setClass(getTopActivity().getApplicationContext(), LiveDetailAct.class);
                intent.putExtra("live_id", bannerModel.getDetailId());
                break;
            case 4:// web
                intent.setClass(getTopActivity().getApplicationContext(), WebAct.class);
                intent.putExtra("web_url", bannerModel.getAdUrl());
                intent.putExtra("web_title", bannerModel.getAdTitle());
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * The bitmap is used only in search mode, where it becomes the blurred background; common mode
     * ignores it, so null is fine there.
     */
    public void setMode(int mode, Bitmap bitmap) {
        // Returns before changing mMode when CheckTool reports the container empty, so the mode
        // stays as it was.
        if (CheckTool.isEmpty(search_container))
            return;
        mMode = mode;
        if (mode == MODE_COMMON) {
            search_container.setVisibility(View.GONE);

            search_bg_iv.setVisibility(View.GONE);
            search_bg_iv.setImageBitmap(null);

            // The keyboard is closed so it does not stay open over the list.
            SoftKeyboardUtil.closeSoftKeyboard(getContext());
        } else {
            UMengEvent.onEvent(getContext(), "Search_Click");
            // The field is cleared each time search opens, so old text never shows.
            keyword_et.setText(null);
            search_container.setVisibility(View.VISIBLE);

            // Focus comes before opening the keyboard so the keyboard targets this field.
            keyword_et.requestFocus();
            SoftKeyboardUtil.openSoftKeyboard(keyword_et);

            // Shows stored history at once, then adds recommendations when they arrive.
            refreshKeywordLv();

            search_bg_iv.setVisibility(View.VISIBLE);
            // The passed screen bitmap is blurred with a factor of 2 and set as the background,
            // with the search_bg image drawn on top of it.
            search_bg_iv.setBackgroundDrawable(new BitmapDrawable(getResources(), Blur.apply(getTopActivity().getApplicationContext(), bitmap, 2)));
            search_bg_iv.setImageResource(R.drawable.search_bg);

        }
    }

    public int getMode() {
        return mMode;
    }

    /**
     * Called once from setWidgetState; it wires the keyword field, the keyword list and the cancel
     * button.
     */
    private void initSearchUI() {
        // Below Lollipop the spacer is hidden; from Lollipop on it is sized to the status bar
        // height so the overlay starts below the status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            status_bar_view.setVisibility(View.GONE);
        } else {
            // status bar height
            status_bar_view.setVisibility(View.VISIBLE);
            status_bar_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(getTopActivity().getApplicationContext())));
        }

        mKeywordAdapter = new KeywordAdapter();
        keyword_lv.setAdapter(mKeywordAdapter);

        // Only the IME search action is handled; other actions return false and fall through to
        // default handling.
        keyword_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace-only input counts as empty, so "  " shows the toast and does not
                    // search.
                    if (CheckTool.isEmpty(keyword_et.getText().toString().trim())) {
                        NutsToastUtil.toast(getTopActivity(), "请输入文字");
                    } else {
                        String data = keyword_et.getText().toString().trim();
                        // resetHistory takes the current history and the new keyword and returns
                        // the list the adapter shows next.
                        List<KeywordWithType> keys = KeywordWithType.resetHistory(mKeywordAdapter.getHistory(), data);
                        mKeywordAdapter.changeKeywordHistoryData(keys);
                        // Every group is re-expanded because the adapter data has been replaced.
                        int length = mKeywordAdapter.getGroupCount();
                        for (int i = 0; i < length; i++) {
                            keyword_lv.expandGroup(i);
                        }
                        // The field is cleared before leaving, so the old query is gone when the
                        // user comes back.
                        keyword_et.setText(null);
                        goSearch(data);
                    }
                    // True is returned for the search action even on empty input, so the action is
                    // consumed either way.
                    handled = true;
                }
                return handled;
            }
        });
        // Returning true consumes group taps, so groups cannot be collapsed by the user.
        keyword_lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                return true;
            }
        });
        // A common keyword row starts a search; any other row type clears the whole history.
        keyword_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                KeywordWithType keywordWithType = (KeywordWithType) mKeywordAdapter.getChild(groupPosition, childPosition);
                if (keywordWithType.getType() == KeywordWithType.TYPE_COMMON) {
                    // History is updated only for a non-empty keyword in the group whose position
                    // equals TYPE_KEYWORD_HISTORY; other groups search without touching history.
                    if (!CheckTool.isEmpty(keywordWithType.getKeyword()) && groupPosition == KeywordAdapter.TYPE_KEYWORD_HISTORY) {
                        // add to history
                        List<KeywordWithType> keys = KeywordWithType.resetHistory(mKeywordAdapter.getHistory(), keywordWithType.getKeyword());
                        mKeywordAdapter.changeKeywordHistoryData(keys);
                    }
                    goSearch(keywordWithType.getKeyword());
                } else {
                    // clear history
                    KeywordWithType.clearHistory();
                    // Passing null to the adapter empties the history group after the stored
                    // history is cleared.
                    mKeywordAdapter.changeKeywordHistoryData(null);
                }
                return true;
            }
        });
        cancel_tv.setOnClickListener(this);
    }

    /**
     * Loads stored history first, then fetches recommendations, re-expanding all groups after each
     * step since the group count may change.
     */
    private void refreshKeywordLv() {
        List<KeywordWithType> history = KeywordWithType.getHistory();
        mKeywordAdapter.changeKeywordHistoryData(history);
        int length = mKeywordAdapter.getGroupCount();

        for (int i = 0; i < length; i++) {
            keyword_lv.expandGroup(i);
        }

        KeywordWithType.getRecommend(getTopActivity(), new KeywordWithType.KeywordCallback() {
            @Override
            public void requestCallback(boolean localData, List<String> recommends) {
                List<KeywordWithType> recommend = new ArrayList<KeywordWithType>();
                // A null or empty reply gives an empty recommendation list rather than skipping
                // the update.
                if (!CheckTool.isEmpty(recommends)) {
                    for (String s : recommends) {
                        KeywordWithType keywordWithType = new KeywordWithType(KeywordWithType.TYPE_COMMON, s);
                        recommend.add(keywordWithType);
                    }
                }
                mKeywordAdapter.changeKeywordRecommendData(recommend);
                int length = mKeywordAdapter.getGroupCount();
                for (int i = 0; i < length; i++) {
                    keyword_lv.expandGroup(i);
                }
            }
        });
    }

    /**
     * Opens the result screen with the keyword in the search_key extra.
     */
    private void goSearch(String key) {

        Intent intent = new Intent(getTopActivity().getApplicationContext(), SearchResultAct.class);
        intent.putExtra("search_key", key);
        // The new-task flag is set because the intent is built with the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
