/*
 * Hosts the collection screen: a titled header with a back button and a tab bar whose pages show
 * collected campaigns, lives and articles, in that order. Each tab supplies its list fragment from
 * getFragment, and the tab bar attaches them through the activity's support fragment manager. The
 * tab bar field is filled by CollectionAct_ViewBinding, so the layout set in onCreate must contain
 * collection_tab_bar.
 */
package com.rennoro.nuts.ui.act.me.collection;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.widget.TabLayoutUtil;
import com.rennoro.nuts.ui.widget.tabholder.TabHolder;

import java.util.ArrayList;
import java.util.List;

public class CollectionAct extends BaseAct {

    @BindView(R.id.collection_tab_bar)
    TabHolder mCollectionTabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_collection);
    }


    @Override
    protected void setHeader() {
        // Uses the shared collection title and a back button, and shows the divider line under the
        // title.
        setTitle(R.string.collect_txt);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        // The order of the adds is the order of the tabs, so position 0 is campaigns, 1 is lives
        // and 2 is articles.
        List<TabHolder.PagerTabInfo> tabInfo = new ArrayList<>();
        tabInfo.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createCategoryTabIndicator(this, R.string.tab_campaign)) {
            @Override
            protected Fragment getFragment() {
                return CampaignCollectionListFgm.newInstance();
            }
        });
        tabInfo.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createCategoryTabIndicator(this, R.string.tab_lives)) {
            @Override
            protected Fragment getFragment() {
                return LivesCollectionListFgm.newInstance();
            }
        });
        tabInfo.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createCategoryTabIndicator(this, R.string.tab_article)) {
            @Override
            protected Fragment getFragment() {
                return ArticleCollectionListFgm.newInstance();
            }
        });
        mCollectionTabBar.addTabs(tabInfo, getSupportFragmentManager());
        // The listener returns false for every position and does nothing else on a page change.
        mCollectionTabBar.setOnTabPageChangeListener(new TabHolder.OnTabPageChangeListener() {
            @Override
            public boolean onPageSelected(int position, Fragment fragment) {
                return false;
            }
        });
    }

    /**
     * Nothing to style beyond what initWidget sets up.
     */
    @Override
    protected void setWidgetState() {

    }
}
