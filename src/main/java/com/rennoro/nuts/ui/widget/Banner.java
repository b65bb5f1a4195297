/*
 * Pages a list of items in a ViewPager, building each page from a holder made by the
 * CBViewHolderCreator. A row of dot ImageViews at the bottom follows the selected page. setPages
 * installs a fresh adapter and rebuilds the dots, and setPageIndicator supplies the dot drawables,
 * without which no dots are made. startTurning posts a self-repeating task that advances one page
 * and wraps around. Setters return this so calls can be chained.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: one page per item, made by the holders of a CBViewHolderCreator, with indicator
 * dots at the bottom and optional turning to the next page every few seconds.
 */
public class Banner<T> extends FrameLayout {

    private ViewPager mViewPager;
    private LinearLayout mPointLayout;
    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mHolderCreator;
    /**
     * Holds two drawable ids: index 0 for ordinary dots and index 1 for the current page's dot.
     * Null means no dots.
     */
    private int[] mIndicatorRes;
    private long mTurningTime;
    private boolean mTurning;

    /**
     * Each run advances one page and posts itself again, so one pending copy keeps turning going.
     * With 3 items, page 2 goes to (2+1)%3 = 0. With fewer than two items, or with mTurning false,
     * it stops without reposting.
     */
    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (mTurning && mDatas.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size(), true);
                postDelayed(this, mTurningTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointLayout = new LinearLayout(context);
        mPointLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The density turns 8dp into pixels, for example 8 * 2.0 = 16 px.
        pointParams.bottomMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        addView(mPointLayout, pointParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
    }

    public Banner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        // A null list becomes an empty one so getCount and initPoints can iterate without checks.
        // A non-null list is kept by reference, not copied.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        // A new adapter resets the pages. The dots are rebuilt afterwards so updatePoints sees the
        // pager's current item.
        mViewPager.setAdapter(new BannerPagerAdapter());
        initPoints();
        return this;
    }

    /**
     * @param indicatorRes {normal dot, selected dot}
     */
    public Banner<T> setPageIndicator(int[] indicatorRes) {
        mIndicatorRes = indicatorRes;
        initPoints();
        return this;
    }

    public Banner<T> setPointViewVisible(boolean visible) {
        mPointLayout.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public Banner<T> startTurning(long turningTime) {
        // Removing any pending task first keeps repeated calls from running two chains of turns at
        // once.
        removeCallbacks(mTurnTask);
        mTurningTime = turningTime;
        mTurning = true;
        postDelayed(mTurnTask, turningTime);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    private void initPoints() {
        mPointLayout.removeAllViews();
        if (mIndicatorRes == null) {
            return;
        }
        // Makes one dot per item, each with 3dp of side padding. Their images come from
        // updatePoints just after the loop.
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView point = new ImageView(getContext());
            int padding = (int) (3 * getContext().getResources().getDisplayMetrics().density);
            point.setPadding(padding, 0, padding, 0);
            mPointLayout.addView(point);
        }
        updatePoints(mViewPager.getCurrentItem());
    }

    private void updatePoints(int position) {
        if (mIndicatorRes == null) {
            return;
        }
        // Dot i gets the selected image only when i equals the page. A position past the last dot
        // leaves every dot ordinary.
        for (int i = 0; i < mPointLayout.getChildCount(); i++) {
            ((ImageView) mPointLayout.getChildAt(i)).setImageResource(i == position ? mIndicatorRes[1] : mIndicatorRes[0]);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Each call makes a new holder and view. The view itself is the key object, which is why
         * isViewFromObject compares by identity and destroyItem removes it.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), position, mDatas.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
