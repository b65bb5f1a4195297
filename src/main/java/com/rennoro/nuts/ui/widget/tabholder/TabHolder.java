/*
 * Vertical LinearLayout with a row of equal-width tab indicators and a FrameLayout for fragments,
 * ordered by the tabAtBottom attribute. addTabs registers tabs and selects the first; mCurrent
 * holds the selected index and drives each indicator's selected state. In ViewPager mode the
 * pager's adapter serves each tab's fragment, and page changes update mCurrent through a listener.
 * In container mode showTab hides the previous fragment and adds or shows the next one in one
 * transaction. showTab uses the fragment manager given to addTabs, so addTabs must come before any
 * switch.
 */
package com.rennoro.nuts.ui.widget.tabholder;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rennoro.nuts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 栏: 一排 tab 指示器 (PagerTabInfo 的 View) 加上各 tab 的 Fragment.
 * 设置了 ViewPager 时, Fragment 放在该 ViewPager 里, 指示器与翻页联动;
 * 否则 Fragment 放在自带的容器里, 点击 tab 时才创建, 之后只是显示/隐藏.
 * 属性 tabAtBottom 为 true 时指示器在容器下方 (首页底部 tab).
 */
public class TabHolder extends LinearLayout {

    private final LinearLayout mTabWidget;
    private final FrameLayout mContent;
    private final List<PagerTabInfo> mTabs = new ArrayList<>();
    private ViewPager mViewPager;
    private FragmentManager mFragmentManager;
    private OnTabPageChangeListener mListener;
    /**
     * -1 means no tab is selected yet; in container mode addTabs auto-selects only while it is
     * still -1.
     */
    private int mCurrent = -1;

    public TabHolder(Context context) {
        this(context, null);
    }

    public TabHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabHolder);
        // 第 0 项: tabAtBottom
        boolean tabAtBottom = a.getBoolean(R.styleable.TabHolder_tabAtBottom, false);
        a.recycle();

        mTabWidget = new LinearLayout(context);
        mTabWidget.setId(R.id.tabbar_tabwidget);
        mTabWidget.setOrientation(HORIZONTAL);
        mContent = new FrameLayout(context);
        // 每个 TabHolder 的容器 id 不同, 同一页面中可以有多个 TabHolder
        mContent.setId(View.generateViewId());
        LayoutParams tabParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Zero height with weight 1 lets the container take all the space left after the indicator
        // row.
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        if (tabAtBottom) {
            addView(mContent, contentParams);
            addView(mTabWidget, tabParams);
        } else {
            addView(mTabWidget, tabParams);
            addView(mContent, contentParams);
        }
    }

    /**
     * Fragment 放进这个 ViewPager (须在 addTabs 之前调用), 自带的容器不再使用
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mContent.setVisibility(GONE);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // When onTabClick has already set mCurrent before calling setCurrentItem, this
                // guard skips the work, so the listener is not called twice.
                if (position != mCurrent) {
                    mCurrent = position;
                    updateIndicators();
                    if (mListener != null) {
                        // Here the listener's return value is ignored, since the page has already
                        // changed.
                        mListener.onPageSelected(position, mTabs.get(position).fragment());
                    }
                }
            }
        });
    }

    /**
     * 添加 tab 并选中第一个
     */
    public void addTabs(List<PagerTabInfo> tabs, FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        for (final PagerTabInfo info : tabs) {
            // The index is taken before the add, so each click listener refers to its tab's place
            // in mTabs, also across repeated addTabs calls.
            final int position = mTabs.size();
            mTabs.add(info);
            info.mIndicator.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Width 0 with weight 1 shares the row equally between indicators.
            mTabWidget.addView(info.mIndicator, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (mViewPager != null) {
            // Keeps every other page alive: with 4 tabs the limit is 3, and it is at least 1 even
            // for a single tab.
            mViewPager.setOffscreenPageLimit(Math.max(1, mTabs.size() - 1));
            mViewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return mTabs.get(position).fragment();
                }

                @Override
                public int getCount() {
                    return mTabs.size();
                }
            });
            if (!mTabs.isEmpty()) {
                // Sets the first tab's state directly instead of waiting for a page change.
                mCurrent = 0;
                updateIndicators();
            }
        } else if (!mTabs.isEmpty() && mCurrent < 0) {
            // The first tab is shown only when nothing is selected yet, so a later addTabs call
            // keeps the current tab.
            showTab(0);
        }
    }

    public void setOnTabPageChangeListener(OnTabPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * 切换到第 position 个 tab
     */
    public void setCurrentTab(int position) {
        if (position < 0 || position >= mTabs.size() || position == mCurrent) {
            return;
        }
        if (mViewPager != null) {
            // The pager's page listener then updates mCurrent and the indicators and calls the
            // listener.
            mViewPager.setCurrentItem(position);
        } else {
            showTab(position);
            // Unlike a click, a programmatic switch cannot be cancelled by the listener's return
            // value.
            if (mListener != null) {
                mListener.onPageSelected(position, mTabs.get(position).fragment());
            }
        }
    }

    public int getCurrentTab() {
        return mCurrent;
    }

    /**
     * 点击 tab: 监听器返回 true 时表示已自行处理, 不切换
     */
    private void onTabClick(int position) {
        if (position == mCurrent) {
            return;
        }
        // The listener is asked before switching, and true keeps the current tab.
        if (mListener != null && mListener.onPageSelected(position, mTabs.get(position).fragment())) {
            return;
        }
        if (mViewPager != null) {
            mCurrent = position;
            updateIndicators();
            mViewPager.setCurrentItem(position);
        } else {
            showTab(position);
        }
    }

    private void showTab(int position) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // The cached field is read directly, so a fragment that was never created is not built
        // just to be hidden.
        if (mCurrent >= 0 && mTabs.get(mCurrent).mFragment != null) {
            ft.hide(mTabs.get(mCurrent).mFragment);
        }
        Fragment fragment = mTabs.get(position).fragment();
        // A fragment added earlier is shown again; the first time, it is added to this holder's
        // own container id.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(mContent.getId(), fragment);
        }
        // Committing with state loss allowed avoids an exception when switching after state has
        // been saved; the change may then be lost on restore.
        ft.commitAllowingStateLoss();
        // mCurrent is updated only after the transaction, so the hide step above still refers to
        // the previous tab.
        mCurrent = position;
        updateIndicators();
    }

    private void updateIndicators() {
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).mIndicator.setSelected(i == mCurrent);
        }
    }

    /**
     * 一个 tab: 指示器 View 和它的 Fragment (第一次用到时由 getFragment 创建)
     */
    public static abstract class PagerTabInfo {
        private final View mIndicator;
        private Fragment mFragment;

        public PagerTabInfo(View indicator) {
            mIndicator = indicator;
        }

        protected abstract Fragment getFragment();

        public View getIndicator() {
            return mIndicator;
        }

        Fragment fragment() {
            // getFragment is called only while nothing is cached; after that the same instance is
            // reused.
            if (mFragment == null) {
                mFragment = getFragment();
            }
            return mFragment;
        }
    }

    public interface OnTabPageChangeListener {
        /**
         * @return true 表示已处理该 tab 的点击, 不再切换
         */
        boolean onPageSelected(int position, Fragment fragment);
    }
}
