/*
 * Shows a goods item's images full screen in a zoomable pager, loaded locally by the "id" extra.
 * It starts at the page given by the "index" extra and keeps the page dots in step, and tapping an
 * image closes the screen with an animation.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.ZoomImagePagerAdapter;
import com.rennoro.nuts.bll.GoodsManager;
import com.rennoro.nuts.entity.greendao.Goods;
import com.rennoro.nuts.ui.view.DotView;

public class ImageViewPaperActivity extends BaseActivity {
    GoodsManager mGoodsManager = new GoodsManager();

    String mId;
    int mIndex;
    Goods mGoods;

    ViewPager mImagePager;
    DotView mDotView;
    ZoomImagePagerAdapter mAdapter;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_image_view_paper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The page listener is added before initData, so the jump to the start page can already
        // update the dots.
        initViews();
        initListeners();
        initData();
    }

    private void initViews() {
        mImagePager = (ViewPager) findViewById(R.id.imagePager);
        mDotView = (DotView) findViewById(R.id.dotView);
    }

    private void initData() {
        mId = getIntent().getStringExtra("id");
        // Defaults to the first image when no index is passed; ViewPager clamps an out-of-range
        // value to the valid pages.
        mIndex = getIntent().getIntExtra("index", 0);
        mGoods = mGoodsManager.load(mId);

        // Dot count and pages come from the same image list, so dot i marks page i.
        mDotView.setNum(mGoods.getImages().size());

        mAdapter = new ZoomImagePagerAdapter(mGoods.getImages());
        mAdapter.setScaleType(ZoomImagePagerAdapter.SCALE_TYPE_CENTER_FIT);
        mAdapter.setOnImageClickListener(new ZoomImagePagerAdapter.OnImageClickListener() {
            @Override
            public void onImageClick() {
                finishWithAnimation();
            }
        });
        mImagePager.setAdapter(mAdapter);
        // Passing false jumps straight to the page without a scroll animation.
        mImagePager.setCurrentItem(mIndex, false);
    }

    private void initListeners() {
        mImagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                mDotView.setSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
