/*
 * Hosts four bottom tabs (main, discovery, activity and me) in a FragmentTabHost and chooses which
 * one opens. The target comes from intent extras: a push intent can name a tab, plus a sub-tab
 * that is forwarded to the main fragment as an argument. A need-login flag clears auto-login and
 * the push alias and forces the me tab. onNewIntent and the kick-off handler reuse the same
 * index-to-tag mapping to switch tabs on a running instance. Tab changes move the user-visible
 * hint from the old fragment to the new one, and creation syncs the push alias with the login
 * state.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.baidu.location.BDLocation;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.Config;
import com.rennoro.nuts.ui.fragment.ActivityFragment;
import com.rennoro.nuts.ui.fragment.DiscoveryFragmentV2;
import com.rennoro.nuts.ui.fragment.MainFragment;
import com.rennoro.nuts.ui.fragment.MeFragment;
import com.rennoro.nuts.ui.widget.HomeTabIndicatorView;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.MyLocationManager;
import com.rennoro.nuts.util.UmengUtils;
import com.mrocker.push.PushManager;

public class HomeActivity extends BaseActivity implements TabHost.OnTabChangeListener{
    private static final int TAB_COUNT = 4;
    /**
     * These indices match the order in which onCreate adds the tabs and the slots of
     * mTabIndicators.
     */
    public static final int INDEX_MAIN = 0;
    public static final int INDEX_Discovery = 1;
    public static final int INDEX_Activity = 2;
    public static final int INDEX_ME = 3;

    /**
     * Tab tags, which onTabChanged also uses as fragment tags for its lookups.
     */
    private static final String TAB_MAIN = "tab.main";
    private static final String TAB_Discovery= "tab.discovery";
    private static final String TAB_Activity = "tab.activity";
    private static final String TAB_ME = "tab.me";

    private FragmentTabHost mTabHost;
    private HomeTabIndicatorView[] mTabIndicators = new HomeTabIndicatorView[TAB_COUNT];

    /**
     * Starts at the main tab; only push extras, the need-login flag or a kick-off change it.
     */
    private int mTargetTab = INDEX_MAIN;
    /**
     * Sub-tab name passed on to MainFragment; it stays null unless the intent came from a push.
     */
    private String mTargetTabInMainFragment = null;

    /**
     * Tag of the visible tab. It is null until onCreate sets it, and onTabChanged does nothing
     * while it is null.
     */
    private String mCurrentTabId;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_home;
    }

    private void loadTargetsFromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Tab targets in the extras are honoured only when the push flag is true; otherwise
            // mTargetTab keeps its current value.
            boolean fromPush = extras.getBoolean("hzb.activity.extra.is-push", false);
            if (fromPush) {
                this.mTargetTab = extras.getInt("hzb.activity.home.extra.target-tab", INDEX_MAIN);
                this.mTargetTabInMainFragment = extras.getString("hzb.activity.main-frag.extra.target-tab");
            }
        }
        // Checked after the push extras, so a need-login intent wins: a push asking for tab 1
        // still ends on the me tab.
        boolean isNeedLoginAgain = intent.getBooleanExtra("hzb.activity.extra.need-login", false);
        if (isNeedLoginAgain) {
            // Drop the saved login and send the user to the "me" tab
            Config config = ConfigManager.getInstance().loadSingle();
            config.setIsAutoLogin(false);
            ConfigManager.getInstance().saveSingle(config);
            // Uses the same empty alias that onCreate sets for a logged-out user.
            PushManager.setAlias("");
            mTargetTab = INDEX_ME;
        }
    }

    /**
     * Maps mTargetTab to its tag; for example, 2 gives tab.activity. Any value outside 0 to 3
     * gives null, which callers treat as "leave the tab as is".
     */
    private String getCurrentTabIdFromTarget() {
        String result = null;
        switch (mTargetTab) {
            case INDEX_MAIN:
                result = TAB_MAIN;
                break;
            case INDEX_Discovery:
                result = TAB_Discovery;
                break;
            case INDEX_Activity:
                result = TAB_Activity;
                break;
            case INDEX_ME:
                result = TAB_ME;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the top-level tab is switched here; mTargetTabInMainFragment reaches MainFragment
        // solely through the arguments built in onCreate.
        loadTargetsFromIntent(intent);
        String result = getCurrentTabIdFromTarget();
        if (result != null) {
            mTabHost.setCurrentTabByTag(result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadTargetsFromIntent(getIntent());

        Bundle mainFragmentArgs = null;
        // The main fragment gets arguments only when a non-empty sub-tab was named; otherwise it
        // is created with null arguments.
        if (!TextUtils.isEmpty(mTargetTabInMainFragment)) {
            mainFragmentArgs = new Bundle();
            mainFragmentArgs.putString("hzb.activity.main-frag.extra.target-tab", mTargetTabInMainFragment);
        }

        mTabHost = (FragmentTabHost) findViewById(R.id.home_bottom_tab);
        // setup must run before any addTab, and fragments are placed in real_tab_content.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.real_tab_content);

        final TabWidget tw = mTabHost.getTabWidget();
        tw.setDividerDrawable(null);

        HomeTabIndicatorView tabMain = createTabIndicator(R.string.home_tab_main, resolveAttribute(R.attr.hzbIconHomeTabMain));
        // Tabs are added in index order 0 to 3, so tab positions line up with the INDEX constants.
        mTabHost.addTab(mTabHost.newTabSpec(TAB_MAIN).setIndicator(tabMain), MainFragment.class, mainFragmentArgs);
        HomeTabIndicatorView tabDiscovery = createTabIndicator(R.string.home_tab_discovery, resolveAttribute(R.attr.hzbIconHomeTabChat));
        mTabHost.addTab(mTabHost.newTabSpec(TAB_Discovery).setIndicator(tabDiscovery), DiscoveryFragmentV2.class, null);

        HomeTabIndicatorView tabActivity = createTabIndicator(R.string.home_tab_activity, resolveAttribute(R.attr.hzbIconHomeTabContact));
        mTabHost.addTab(mTabHost.newTabSpec(TAB_Activity).setIndicator(tabActivity), ActivityFragment.class, null);

        HomeTabIndicatorView tab_me = createTabIndicator(R.string.home_tab_me, resolveAttribute(R.attr.hzbIconHomeTabMe));
        mTabHost.addTab(mTabHost.newTabSpec(TAB_ME).setIndicator(tab_me), MeFragment.class, null);

        mTabIndicators[INDEX_MAIN] = tabMain;
        mTabIndicators[INDEX_Discovery] = tabDiscovery;
        mTabIndicators[INDEX_Activity] = tabActivity;
        mTabIndicators[INDEX_ME] = tab_me;

        // The listener is attached after all tabs are added, so adding them does not reach
        // onTabChanged.
        mTabHost.setOnTabChangedListener(this);
        mCurrentTabId = getCurrentTabIdFromTarget();
        // Falls back to the main tab when the target has no tag.
        if (mCurrentTabId == null) {
            mCurrentTabId = TAB_MAIN;
        }
        mTabHost.setCurrentTabByTag(mCurrentTabId);

        ConfigManager.getInstance().reset();
        // The push alias follows the login state: it is the current login id when auto-login
        // holds, otherwise empty.
        if (ConfigManager.getInstance().checkIsAutoLogin()) {
            PushManager.setAlias(ConfigManager.getInstance().getCurrentLoginId());
            LogUtil.i("alias " + ConfigManager.getInstance().getCurrentLoginId());
        } else {
            PushManager.setAlias("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first start: an update check, then a location request.
        UmengUtils.checkUpdate(this);
        MyLocationManager.getInstance().requestLocation(new MyLocationManager.OnCompletedListener() {
            @Override
            public void onComplete(long requestToken, BDLocation bdLocation) {

            }
        });
    }

    private HomeTabIndicatorView createTabIndicator(@StringRes int labelResId, @DrawableRes int iconResId) {
        // Created without XML attributes; the look comes from the theme style attribute, and the
        // label and icon from the given resources.
        HomeTabIndicatorView tabIndicator = new HomeTabIndicatorView(this, null, R.attr.hzbHomeBottomTabIndicatorStyle);
        tabIndicator.setLabel(labelResId);
        tabIndicator.setIconResource(iconResId);
        return tabIndicator;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTabChanged(String s) {
        // Moves the user-visible hint from the old tab's fragment to the new one, each found by
        // tag; a fragment not yet in the manager is skipped. When called with the current tag, the
        // same fragment is hidden and then shown again.
        if (mCurrentTabId != null) {

            Fragment fragment = getSupportFragmentManager().findFragmentByTag(mCurrentTabId);
            if (fragment != null) {
                fragment.setUserVisibleHint(false);
            }

            Fragment newfragment = getSupportFragmentManager().findFragmentByTag(s);
            if (newfragment != null) {
                newfragment.setUserVisibleHint(true);
            }

            mCurrentTabId = s;
        }
    }

    @Override
    protected void handleKickOffReceiver() {
        // A kick-off switches the running screen to the me tab, and mTargetTab stays INDEX_ME
        // afterwards.
        mTargetTab = INDEX_ME;
        String result = getCurrentTabIdFromTarget();
        if (result != null) {
            mTabHost.setCurrentTabByTag(result);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity directly instead of using the default back handling.
        finish();
    }
}
