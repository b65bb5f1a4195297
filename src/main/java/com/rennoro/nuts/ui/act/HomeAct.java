/*
 * Hosts the four main tabs through TabHolder, with a title bar and search icon for the first two
 * tabs and a music bar fragment above the tabs. Tab indices carry meaning: 0 is recommend, 1 is
 * campaign, 2 is find and 3 is me. Those numbers appear in the page listener, onResume, openSearch
 * and the event handlers. EventBus events from child pages drive the title bar's visibility,
 * divider and alpha, switching to the campaign tab, and showing or hiding the music bar. The
 * activity registers for events in onCreate and unregisters in onDestroy. The unread count is
 * fetched whenever tab 3 is selected or resumed.
 */
package com.rennoro.nuts.ui.act;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.galvavio.easyui.util.NumberUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Unread;
import com.rennoro.nuts.event.AllActivityEvent;
import com.rennoro.nuts.event.HomeScrollEvent;
import com.rennoro.nuts.event.SearchEvent;
import com.rennoro.nuts.event.ToolbarAlphaEvent;
import com.rennoro.nuts.event.UnreadMsgEvent;
import com.rennoro.nuts.event.UpdateBottomEvent;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.campaign.HomeCampaignFgm;
import com.rennoro.nuts.ui.act.find.HomeFindFgm;
import com.rennoro.nuts.ui.act.me.HomeMeFgm;
import com.rennoro.nuts.ui.act.music.BottomMusicFgm;
import com.rennoro.nuts.ui.act.recommend.HomeRecommendFgm;
import com.rennoro.nuts.ui.widget.TabLayoutUtil;
import com.rennoro.nuts.ui.widget.tabholder.TabHolder;
import com.rennoro.nuts.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页: 底部 tab (首页 / 活动 / 发现 / 我的), 其上为底部音乐播放条; 首页和活动 tab 的标题栏带搜索入口
 */
public class HomeAct extends BaseAct {

    /**
     * 首页是否在前台 (极光推送的自定义消息只在前台时转发)
     */
    public static boolean isForeground = false;

    @BindView(R.id.main_tab_bar)
    TabHolder mTabBar;
    @BindView(R.id.bottom_music)
    RelativeLayout bottom_music;

    /**
     * This is replaced with a new instance each time an UpdateBottomEvent asks to show the bar.
     */
    private BottomMusicFgm mControlsFragment;
    /**
     * This is set only when the tab holder asks tab 0 for its fragment, and openSearch relies on
     * it.
     */
    private HomeRecommendFgm mRecommendFgm;
    private HomeCampaignFgm mCampaignFgm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
        // Handlers stay registered until onDestroy, so events posted while the page is paused
        // still change its views.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.tab_home_title);
        setRightIcon(android.R.drawable.ic_menu_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
    }

    @Override
    protected void initWidget() {
        // The add order fixes the tab indices that the rest of this class tests by number.
        List<TabHolder.PagerTabInfo> tabs = new ArrayList<>();
        tabs.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createTabIndicator(this, R.string.tab_home_title, R.drawable.tab_home_btn)) {
            @Override
            protected Fragment getFragment() {
                mRecommendFgm = HomeRecommendFgm.newInstance();
                return mRecommendFgm;
            }
        });
        tabs.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createTabIndicator(this, R.string.tab_campaign_title, R.drawable.tab_campaign_btn)) {
            @Override
            protected Fragment getFragment() {
                mCampaignFgm = HomeCampaignFgm.newInstance();
                return mCampaignFgm;
            }
        });
        tabs.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createTabIndicator(this, R.string.tab_find_title, R.drawable.tab_find_btn)) {
            @Override
            protected Fragment getFragment() {
                // The find and me fragments are not kept in fields, because nothing here calls
                // into them.
                return HomeFindFgm.newInstance();
            }
        });
        tabs.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createTabIndicator(this, R.string.tab_me_title, R.drawable.tab_me_btn)) {
            @Override
            protected Fragment getFragment() {
                return HomeMeFgm.newInstance();
            }
        });
        mTabBar.addTabs(tabs, getSupportFragmentManager());
        mTabBar.setOnTabPageChangeListener(new TabHolder.OnTabPageChangeListener() {
            @Override
            public boolean onPageSelected(int position, Fragment fragment) {
                // 标题栏 (搜索入口) 只在首页和活动 tab
                getNutsToolbarLayout().setVisibility(position < 2 ? View.VISIBLE : View.GONE);
                // Position 0 shows the home title and 1 the campaign title. For tabs 2 and 3 the
                // bar is hidden, so the title is left as it is.
                if (position < 2) {
                    setTitle(position == 0 ? R.string.tab_home_title : R.string.tab_campaign_title);
                }
                // Switching to the me tab refreshes its unread badge.
                if (fragment instanceof HomeMeFgm) {
                    getUnreadNum();
                }
                return false;
            }
        });
    }

    @Override
    protected void setWidgetState() {
        // 底部音乐条: 播放过音乐才显示
        mControlsFragment = new BottomMusicFgm();
        // If the preference was never written, it defaults to false, and the bar stays hidden.
        Boolean bottomShow = (Boolean) PreferencesUtils.getPreferences("music_bottom_show", false);
        bottom_music.setVisibility(bottomShow ? View.VISIBLE : View.GONE);
        if (bottomShow) {
            // The fragment is added in both branches, only shown or hidden.
            // commitAllowingStateLoss keeps a commit made after state saving from throwing.
            getSupportFragmentManager().beginTransaction().add(R.id.bottom_music, mControlsFragment).show(mControlsFragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.bottom_music, mControlsFragment).hide(mControlsFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        // The flag is set before super.onResume and cleared before super.onPause.
        isForeground = true;
        super.onResume();
        // 回到 "我的" 时刷新未读数
        if (mTabBar.getCurrentTab() == 3) {
            // Index 3 is the me tab.
            getUnreadNum();
        }
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 打开当前 tab 的搜索, 当前页面的截图交给活动 tab 作模糊背景; 搜索盖住整页, 标题栏隐藏到取消搜索
     */
    private void openSearch() {
        // The snapshot covers the whole tab bar area at its current size.
        Bitmap bitmap = Bitmap.createBitmap(mTabBar.getWidth(), mTabBar.getHeight(), Bitmap.Config.ARGB_8888);
        mTabBar.draw(new Canvas(bitmap));
        getNutsToolbarLayout().setVisibility(View.GONE);
        // Tab 0 goes to the recommend fragment and any other tab to the campaign fragment. This
        // works because the search icon is visible only on tabs 0 and 1.
        if (mTabBar.getCurrentTab() == 0) {
            mRecommendFgm.setMode(HomeRecommendFgm.MODE_SEARCH, bitmap);
        } else {
            mCampaignFgm.setMode(HomeCampaignFgm.MODE_SEARCH, bitmap);
        }
    }

    /**
     * 未读消息数, 交给 "我的" 的角标
     */
    private void getUnreadNum() {
        // When nobody is logged in, no request is sent and the badge keeps its last value.
        if (UserModel.isLogin()) {
            NutsLoading.getInstance().getUnreadNum(this, null, new RequestCallback<Unread>() {
                @Override
                public void requestCallBack(boolean localData, int code, Unread result, String err) {
                    // Failed responses are ignored, so the badge is updated only with a real
                    // count.
                    if (NutsRequest.REQUEST_OK == code && result != null) {
                        EventBus.getDefault().post(new UnreadMsgEvent(result.getMsg()));
                    }
                }
            });
        }
    }

    /**
     * 取消搜索: 标题栏回来
     */
    @Subscribe
    public void onEventMainThread(SearchEvent event) {
        // The bar comes back whichever tab posted the event.
        getNutsToolbarLayout().setVisibility(View.VISIBLE);
    }

    /**
     * 本周精选标题栏等处要看全部活动: 切到活动 tab
     */
    @Subscribe
    public void onEventMainThread(AllActivityEvent event) {
        mTabBar.setCurrentTab(1);
    }

    /**
     * 列表滚动后标题栏下显示分割线
     */
    @Subscribe
    public void onEventMainThread(HomeScrollEvent event) {
        // Any positive scroll offset shows the line, and 0 hides it.
        showTitleLine(event.scroll > 0);
    }

    /**
     * 下拉刷新时标题栏随下拉距离淡出
     */
    @Subscribe
    public void onEventMainThread(ToolbarAlphaEvent event) {
        // Alpha falls linearly with the pull distance and is capped at 0. For example, if
        // NumberUtil.dip2px(48) returns 96, a yTop of 48 gives 1 − 0.5 = 0.5, and 96 or more gives
        // 0.
        setToolbarAlpha(1 - Math.min(1f, event.getyTop() / (float) NumberUtil.dip2px(48)));
    }

    /**
     * 开始播放课程时显示底部音乐条 (同 ArticleDetailAct), 换上新的播放条以读取刚开始的列表
     */
    @Subscribe
    public void onEventMainThread(UpdateBottomEvent event) {
        // Closing only hides the container. The fragment and the saved preference stay, so the bar
        // shows again on the next launch.
        if (event.isClose) {
            bottom_music.setVisibility(View.GONE);
        } else {
            // The preference is saved so that setWidgetState shows the bar on later launches.
            PreferencesUtils.putPreferences("music_bottom_show", true);
            bottom_music.setVisibility(View.VISIBLE);
            mControlsFragment = new BottomMusicFgm();
            // replace removes the previous bar fragment from the container before the new one is
            // added.
            getSupportFragmentManager().beginTransaction().replace(R.id.bottom_music, mControlsFragment).commitAllowingStateLoss();
        }
    }
}
