/*
 * Hosts exactly two fragments in a ViewPager under a tab title bar with an edit toggle. onCreate
 * finds the views, then initVariables loads the subclass's two TabFragmentInfo entries, labels the
 * tabs, builds the adapter and ties the edit button's visibility to each page's isAllowEdit flag.
 * That visibility is refreshed on swipe, on a tab click and at start. switchMode toggles edit mode
 * by comparing the right text with the cancel string. Each listener call carries the ViewPager's
 * current page index.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.TabsFragmentAdapter;
import com.rennoro.nuts.entity.TabFragmentInfo;
import com.rennoro.nuts.ui.widget.TabTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有两个Fragment，以及右上角有编辑按钮的Actiivty的父类
 */
public abstract class BaseTabsActivity extends BaseActivity {

    ViewPager mContentVp;
    TabTitleBar mTabTitleBar;
    TabsFragmentAdapter mTabsFragmentAdapter;
    /**
     * Filled from getFragmentList; entry i is ViewPager page i. The page-change and tab-click
     * handlers read it, so it must stay at two entries.
     */
    List<TabFragmentInfo> mTabFragmentInfoList;
    OnEditListener mOnEditListener;

    public void setOnEditListener(OnEditListener onEditListener) {
        mOnEditListener = onEditListener;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_base_tabs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // initVariables needs the views found by initViews and fills the list that the callbacks
        // from initListeners read.
        initVariables();
        initListeners();
    }

    private void initViews() {
        mTabTitleBar = (TabTitleBar) findViewById(R.id.tabTitleBar);
        mContentVp = (ViewPager) findViewById(R.id.contentVp);
    }

    private void initVariables() {

        //从子类获取fragment信息
        mTabFragmentInfoList = getFragmentList();

        //如果不是2个，则报错
        if (mTabFragmentInfoList.size() != 2)
            throw new IllegalArgumentException("error, need two fragment");

        //设置TabHost信息
        if (mTabFragmentInfoList.get(0).isAllowEdit())
            mTabTitleBar.showRightText();
        else
            mTabTitleBar.hideRightText();
        // Entry 0 labels tab 1 and entry 1 labels tab 2; the right-text visibility set just above
        // matches the starting page 0.
        mTabTitleBar.setTab1IndicatorText(mTabFragmentInfoList.get(0).getName());
        mTabTitleBar.setTab2IndicatorText(mTabFragmentInfoList.get(1).getName());

        //获取需要的fragment链表
        List<Fragment> fragmentList = new ArrayList<>();
        // Fragments are added in list order, so adapter position equals the index into
        // mTabFragmentInfoList.
        for (TabFragmentInfo tabFragmentInfo : mTabFragmentInfoList)
            fragmentList.add((tabFragmentInfo.getFragment()));

        //设置fragment
        mTabsFragmentAdapter = new TabsFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mContentVp.setAdapter(mTabsFragmentAdapter);
        // On a swipe, the edit button's visibility follows the newly selected page's isAllowEdit.
        mContentVp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mTabFragmentInfoList.get(position).isAllowEdit())
                    mTabTitleBar.showRightText();
                else
                    mTabTitleBar.hideRightText();
            }
        });

    }

    private void initListeners() {

        //标题栏的监听
        mTabTitleBar.setOnTabTileBarListener(new TabTitleBar.OnTabTileBarListener() {
            @Override
            public void ontUpButtonClick() {
                BaseTabsActivity.this.finishActivity(true);
            }

            @Override
            public void onLeftTextClick() {
                // The current page index tells the listener which tab's items to select.
                if (mOnEditListener != null)
                    mOnEditListener.onSelectAll(mContentVp.getCurrentItem());
            }

            @Override
            public void onRightTextClick() {
                switchMode();
            }

            @Override
            public void onTab1IndicatorClick() {
                // false jumps without scroll animation; the edit button's visibility is then set
                // from entry 0 here, as onPageSelected does.
                mContentVp.setCurrentItem(0, false);
                if (mTabFragmentInfoList.get(0).isAllowEdit())
                    mTabTitleBar.showRightText();
                else
                    mTabTitleBar.hideRightText();
            }

            @Override
            public void ontTab2IndicatorClick() {
                // Same as the tab 1 handler, using page and entry 1.
                mContentVp.setCurrentItem(1, false);
                if (mTabFragmentInfoList.get(1).isAllowEdit())
                    mTabTitleBar.showRightText();
                else
                    mTabTitleBar.hideRightText();
            }
        });

    }

    public void switchMode() {
        
        //从编辑模式切换回正常模式
        if (mTabTitleBar.getRightText().equals(getString(R.string.cancel))) {
            // Leaving edit mode brings back the up button and the tab indicators and restores the
            // edit label on the right.
            mTabTitleBar.showUpButton();
            mTabTitleBar.showTabIndicator();
            mTabTitleBar.setRightText(getString(R.string.edit));
            if (mOnEditListener != null)
                mOnEditListener.onCancelEdit(mContentVp.getCurrentItem());
        }
        
        //切换到编辑模式
        else {
            // Entering edit mode sets the right text to cancel, which the check above uses to
            // detect edit mode on the next call.
            mTabTitleBar.setRightText(getString(R.string.cancel));
            mTabTitleBar.setLeftText(getString(R.string.choose_all));;
            // Starts the count at 0; later counts arrive through updateChooseCount.
            mTabTitleBar.setCenterText(getString(R.string.already_choose_count, 0));
            // Listeners get the index from the ViewPager's current item, which tells them which of the
            // two tabs to act on.
            if (mOnEditListener != null)
                mOnEditListener.onBeginEdit(mContentVp.getCurrentItem());
        }
    }

    /**
     * Writes the count into the centre text with the already_choose_count format.
     */
    public void updateChooseCount(int count) {
        mTabTitleBar.setCenterText(getString(R.string.already_choose_count, count));
    }

    //子类中实现，必须定义两个fragment
    protected abstract List<TabFragmentInfo> getFragmentList();

    /**
     * index is the ViewPager's current item, 0 or 1.
     */
    public interface OnEditListener {
        void onBeginEdit(int index);
        void onCancelEdit(int index);
        void onSelectAll(int index);
    }

}
