package com.rennoro.nuts.ui.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rennoro.nuts.R;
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

/**
 * 首页: 底部 tab (首页 / 活动 / 发现 / 我的), 其上为底部音乐播放条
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

    private BottomMusicFgm mControlsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
    }

    @Override
    protected void setHeader() {
        showToolbar(false);
    }

    @Override
    protected void initWidget() {
        List<TabHolder.PagerTabInfo> tabs = new ArrayList<>();
        tabs.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createTabIndicator(this, R.string.tab_home_title, R.drawable.tab_home_btn)) {
            @Override
            protected Fragment getFragment() {
                return HomeRecommendFgm.newInstance();
            }
        });
        tabs.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createTabIndicator(this, R.string.tab_campaign_title, R.drawable.tab_campaign_btn)) {
            @Override
            protected Fragment getFragment() {
                return HomeCampaignFgm.newInstance();
            }
        });
        tabs.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createTabIndicator(this, R.string.tab_find_title, R.drawable.tab_find_btn)) {
            @Override
            protected Fragment getFragment() {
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
                return false;
            }
        });
    }

    @Override
    protected void setWidgetState() {
        // 底部音乐条: 播放过音乐才显示
        mControlsFragment = new BottomMusicFgm();
        Boolean bottomShow = (Boolean) PreferencesUtils.getPreferences("music_bottom_show", false);
        bottom_music.setVisibility(bottomShow ? View.VISIBLE : View.GONE);
        if (bottomShow) {
            getSupportFragmentManager().beginTransaction().add(R.id.bottom_music, mControlsFragment).show(mControlsFragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.bottom_music, mControlsFragment).hide(mControlsFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }
}
