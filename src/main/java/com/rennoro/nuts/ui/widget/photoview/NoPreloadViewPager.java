/*
 * A plain ViewPager subclass that adds nothing beyond its two constructors. It also declares a
 * nested page-change callback interface with the same three methods as ViewPager's own listener,
 * which this class itself never registers or calls.
 */
package com.rennoro.nuts.ui.widget.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片预览用的 ViewPager，页面切换回调接口 OnPageChangeListener 与 ViewPager 的同形。
 */
public class NoPreloadViewPager extends ViewPager {

    public NoPreloadViewPager(Context context) {
        super(context);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 页面切换回调，与 ViewPager 的一致
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
