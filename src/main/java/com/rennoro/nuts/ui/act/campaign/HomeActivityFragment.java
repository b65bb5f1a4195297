/*
 * Tabbed home screen. It fetches the category list and builds a view pager whose first tab shows
 * all activities and each further tab shows one category, with the sliding tab strip following the
 * pager. The fetch runs from initWidget, from refresh and on every login or logout event, and each
 * successful result replaces the pager adapter. The fragment is registered with EventBus from
 * onCreate until onDestroy.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvavio.easyui.activity.LibraryBaseFragment;
import com.galvavio.easyui.widget.XCViewPager;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.event.LogoutEvent;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.CategoryModel;
import com.rennoro.nuts.ui.act.category.HomeAllActivityFgm;
import com.rennoro.nuts.ui.act.category.HomeAllCategoryFgm;
import com.rennoro.nuts.ui.adapter.campaign.ActivityCategoryHApt;
import com.rennoro.nuts.util.L;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivityFragment extends LibraryBaseFragment {

    @BindView(R.id.common_loading_layout)
    LinearLayout loadingLayout;
    @BindView(R.id.activity_viewpager)

    XCViewPager tabbar_view;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    SimpleFragmentPagerAdapter pagerAdapter;
    ActivityCategoryHApt activityCategoryHApt;

    private List<ActivityModel> activityList;
    /**
     * Never changed from 0, so every category fetch passes the loading layout as its progress
     * view.
     */
    private int mode_type = 0;
    private List<CategoryModel> categoryList;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_layout;
    }


    @Override
    public void initWidget(View view) {
        getCategoryList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setWidgetState() {
    }

    @Override
    public void initData() {

    }

    private void getCategoryList() {
        CategoryModel.getCategoryList(getActivity(), getProgressView(mode_type), new CategoryModel.CategoryCallback() {
            @Override
            public void onSuccess(boolean localData, CategoryModel categoryModel, List<CategoryModel> categoryModels) {
                // The result can arrive after the fragment has been detached.
                // getChildFragmentManager would then throw, so the result is dropped.
                if (isAdded()) {
                    initTab(categoryModels);
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }


    /**
     * Mode 0 returns the loading layout; any other mode returns null.
     */
    public View getProgressView(int mode) {
        return mode == 0 ? loadingLayout : null;
    }


    /**
     * A new adapter is built on each call, so a repeated fetch rebuilds every tab from the new
     * list instead of updating the old one.
     */
    private void initTab(List<CategoryModel> categoryModels) {
        L.e("add tab");
        pagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), getActivity(), categoryModels);
        tabbar_view.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(tabbar_view);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        getCategoryList();
    }

    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        getCategoryList();
    }

    public void refresh() {
        getCategoryList();
    }

    /**
     * Tab positions are shifted by one: position 0 is the all-activities tab and position n is
     * category n-1. With 3 categories, getCount is 4 and position 2 maps to categoryModels.get(1).
     */
    class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private Context context;
        List<CategoryModel> categoryModels;


        public SimpleFragmentPagerAdapter(FragmentManager fm, Context context, List<CategoryModel> categoryModels) {
            super(fm);
            this.context = context;
            this.categoryModels = categoryModels;
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? HomeAllActivityFgm.newInstance() : HomeAllCategoryFgm.newInstance(categoryModels.get(position - 1).getId());
        }

        @Override
        public int getCount() {
            // An empty category list still gives one tab, the all-activities tab.
            return categoryModels.size() + 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The first tab has a fixed title; every other tab uses its category's name.
            return position == 0 ? "全部" : categoryModels.get(position - 1).getName();
        }
    }
}
