/*
 * Category detail screen that shows the cover, name and description of the CategoryModel passed in
 * as the "category" extra. Below the header sits a tab bar with four pages listing that category's
 * activities, articles, live items and authors. onCreate loads the model and sets the layout only
 * when the model is not empty. initWidget and setWidgetState then read the same categoryModel
 * field to build the tabs and fill in the header views.
 */
package com.rennoro.nuts.ui.act.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.widget.XCViewPager;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.CategoryModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.widget.TabLayoutUtil;
import com.rennoro.nuts.ui.widget.tabholder.TabHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailAct extends BaseAct {
    @BindView(R.id.join_tab_bar)
    TabHolder join_tab_bar;
    @BindView(R.id.tabbar_view)
    XCViewPager tabbar_view;
    @BindView(R.id.category_pic)
    ImageView category_pic;
    @BindView(R.id.category_name)
    TextView category_name;
    @BindView(R.id.category_desc)
    TextView category_desc;

    /**
     * Set once in onCreate; every tab fragment and every header view takes its data from this
     * model.
     */
    private CategoryModel categoryModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, an empty model is used instead, so the emptiness check below
        // covers both cases.
        categoryModel = getExtra("category", new CategoryModel());
        if (CheckTool.isEmpty(categoryModel)) {
            NutsToastUtil.toast(this, "暂无数据");
            // The activity closes without ever setting a layout, so none of the bound views are
            // inflated.
            finish();
        } else {
            setContentView(R.layout.act_category_detail);
        }
    }

    @Override
    protected void setHeader() {
        showTitleLine(false);
        setLeftDefaultBack();
    }

    @Override
    protected void initWidget() {
        // Each tab holds its title view and builds its fragment on demand in getFragment, always
        // passing the same category id, so every page queries this one category.
        List<TabHolder.PagerTabInfo> tabInfo = new ArrayList<>();

        tabInfo.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createCategoryTabIndicator(this, R.string.activity)) {
            @Override
            protected Fragment getFragment() {
                return CategoryActivityListFgm.newInstance(categoryModel.getId());
            }
        });
        tabInfo.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createCategoryTabIndicator(this, R.string.tab_article)) {
            @Override
            protected Fragment getFragment() {
                return CategoryArticleListFgm.newInstance(categoryModel.getId());
            }
        });
        tabInfo.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createCategoryTabIndicator(this, R.string.live)) {
            @Override
            protected Fragment getFragment() {
                return CategoryLiveListFgm.newInstance(categoryModel.getId());
            }
        });
        tabInfo.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createCategoryTabIndicator(this, R.string.author)) {
            @Override
            protected Fragment getFragment() {
                return CategoryAuthorListFgm.newInstance(categoryModel.getId());
            }
        });

        // The view pager is attached first. The tabs are added afterwards, and their fragments are
        // managed through the support fragment manager.
        join_tab_bar.setViewPager(tabbar_view);
        join_tab_bar.addTabs(tabInfo, getSupportFragmentManager());
        join_tab_bar.setOnTabPageChangeListener(new TabHolder.OnTabPageChangeListener() {
            @Override
            public boolean onPageSelected(int position, Fragment fragment) {
                return false;
            }
        });
    }

    @Override
    protected void setWidgetState() {
        // The cover image loads through ImageLoading, while the name and description are set
        // directly from the model.
        ImageLoading.getInstance().loadLargeImage(this, category_pic, categoryModel.getCoverUrl());
        category_name.setText(categoryModel.getName());
        category_desc.setText(categoryModel.getDesc());
    }
}
