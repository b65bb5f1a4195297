/*
 * Shows one ad as a full-width image and opens the ad's url in WebAct when tapped. setAd stores
 * the ad, which the click listener reads later, and loads its picture with Glide. Until an ad with
 * a url has been set, taps do nothing.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rennoro.nuts.entity.greendao.Ad;
import com.rennoro.nuts.ui.act.web.WebAct;

/**
 * 文章详情里的广告：显示广告图，点击在网页页面打开广告地址（与新版详情页的广告行一样）。
 */
public class AdView extends FrameLayout {

    private final ImageView mImageView;
    private Ad mAd;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // adjustViewBounds with a WRAP_CONTENT height lets the view take the picture's aspect
        // ratio instead of a fixed height.
        mImageView.setAdjustViewBounds(true);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is read at click time, so a later setAd changes the target without
                // registering a new listener. A null ad or an empty url makes the tap a no-op.
                if (mAd != null && !TextUtils.isEmpty(mAd.getUrl())) {
                    Intent intent = new Intent(getContext(), WebAct.class);
                    intent.putExtra("web_url", mAd.getUrl());
                    intent.putExtra("web_title", mAd.getTitle());
                    getContext().startActivity(intent);
                }
            }
        });
    }

    public void setAd(Ad ad) {
        mAd = ad;
        // With a null ad or an empty image address, the picture already shown stays in place.
        if (ad != null && !TextUtils.isEmpty(ad.getImage())) {
            Glide.with(getContext()).load(ad.getImage()).centerCrop().into(mImageView);
        }
    }
}
