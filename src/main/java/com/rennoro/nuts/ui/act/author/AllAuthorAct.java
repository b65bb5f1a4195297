/*
 * Shows all authors in two swipeable tabs, one AllAuthorFgm of type 0 titled "个人" and one of type
 * 1 titled "机构", with a SlidingTabLayout over an XCViewPager. onCreate sets the layout, binds the
 * annotated views with ButterKnife and reports the "All_Author_Click" event through
 * UMengEvent.onEvent; initWidget then connects pager and tabs. The toolbar's left button finishes
 * the screen and its right button opens SearchViewAct, both through onViewClicked.
 */
package com.rennoro.nuts.ui.act.author;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvavio.easyui.widget.XCViewPager;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.CategoryModel;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.search.SearchViewAct;
import com.rennoro.nuts.ui.adapter.search.KeywordAdapter;
import com.rennoro.nuts.util.UMengEvent;

import java.util.ArrayList;
import java.util.List;

public class AllAuthorAct extends BaseAct implements View.OnClickListener {

    public static final int MODE_COMMON = 0;
    public static final int MODE_SEARCH = 1;
    private KeywordAdapter mKeywordAdapter;
    private int mMode = MODE_COMMON;

    /**
     * Filled by ButterKnife.bind from the ids in act_all_author and null until then.
     */
    @BindView(R.id.toolbar_left_btn)
    RelativeLayout toolbarLeftBtn;
    @BindView(R.id.toolbar_title_layout)
    LinearLayout toolbarTitleLayout;
    @BindView(R.id.toolbar_right_btn)
    RelativeLayout toolbarRightBtn;
    @BindView(R.id.toolbar_left)
    TextView toolbarLeft;
    @BindView(R.id.easy_toolbar)
    Toolbar easyToolbar;
    @BindView(R.id.column_viewpager)
    XCViewPager columnViewpager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_all_author);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        UMengEvent.onEvent(getApplicationContext(), "All_Author_Click");
    }

    @Override
    protected void setHeader() {
    }

    @Override
    protected void initWidget() {
        // The category list is empty, and neither the page count nor the page contents depend on
        // it.
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                this, new ArrayList<CategoryModel>());
        columnViewpager.setAdapter(pagerAdapter);
        // The tab layout builds its tabs from the pager's adapter, so the adapter is set first.
        slidingTabLayout.setViewPager(columnViewpager);
    }

    @Override
    protected void setWidgetState() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * A state pager adapter can drop off-screen fragments and recreate them through getItem, which
     * builds a new instance on each call.
     */
    class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private Context context;
        List<CategoryModel> categoryModels;

        public SimpleFragmentPagerAdapter(FragmentManager fm, Context context,
                                          List<CategoryModel> categoryModels) {
            super(fm);
            this.context = context;
            this.categoryModels = categoryModels;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to type 0 and every other position to type 1; with getCount at 2,
            // that gives exactly one page of each.
            return position==0 ? AllAuthorFgm.newInstance(0) : AllAuthorFgm.newInstance(1);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) { //设置标题
            // Tab titles follow the same position split as getItem.
            return position==0 ? "个人" : "机构";
        }
    }

    /**
     * Bound to both toolbar buttons: the left one closes this screen and the right one starts
     * SearchViewAct.
     */
    @OnClick({R.id.toolbar_left_btn, R.id.toolbar_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_btn:
                finish();
                break;
            case R.id.toolbar_right_btn:
                startActivity(SearchViewAct.class);
                break;
        }
    }

}
