/*
 * Shows one tab per entry of ActivityModel.sCategories. Each tab indicator is built from the
 * category's title and image resources, and each tab is backed by a CategoryFgm for that
 * category's id. initWidget builds the tabs and hands them to the TabHolder along with the support
 * fragment manager.
 */
package com.rennoro.nuts.ui.act.campaign.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.ui.widget.TabLayoutUtil;
import com.rennoro.nuts.ui.widget.tabholder.TabHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryAct extends BaseAct {

    @BindView(R.id.category_tab_bar)
    TabHolder mCategoryTabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_category);
    }

    @Override
    protected void setHeader() {
        setTitle(ResourceUtil.getString(R.string.category));
        showTitleLine(true);

        setLeftDefaultBack();
    }

    @Override
    protected void initWidget() {
        initTab();
    }

    @Override
    protected void setWidgetState() {

    }

    private void initTab() {
        // An empty sCategories yields an empty list, which is still passed to addTabs.
        List<TabHolder.PagerTabInfo> info = new ArrayList<>();
        if (ActivityModel.sCategories.size() > 0) {
            for (final ActivityModel.Category category : ActivityModel.sCategories) {
                // The loop variable is final, so each anonymous tab captures its own category.
                info.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createTabIndicator(this, category.getTitleId(), category.getImgId())) {
                    @Override
                    protected Fragment getFragment() {
                        // Each call creates a new fragment, carrying only the category id.
                        return CategoryFgm.newInstance(category.getId());
                    }
                });
            }
        }

        mCategoryTabBar.addTabs(info, getSupportFragmentManager());
        mCategoryTabBar.setOnTabPageChangeListener(new TabHolder.OnTabPageChangeListener() {
            @Override
            public boolean onPageSelected(int position, Fragment fragment) {
                return false;
            }
        });
    }
}
