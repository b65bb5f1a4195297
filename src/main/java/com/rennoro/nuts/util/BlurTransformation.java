package com.rennoro.nuts.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.rennoro.nuts.ui.util.Blur;

/**
 * Glide 模糊变换: 先按 sampling 缩小, 再以 radius 模糊
 */
public class BlurTransformation extends BitmapTransformation {

    private final int mRadius;
    private final int mSampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        mRadius = radius;
        mSampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = Math.max(1, toTransform.getWidth() / mSampling);
        int h = Math.max(1, toTransform.getHeight() / mSampling);
        Bitmap scaled = Bitmap.createScaledBitmap(toTransform, w, h, true);
        return Blur.apply(null, scaled, mRadius);
    }

    @Override
    public String getId() {
        return "util.BlurTransformation(radius=" + mRadius + ", sampling=" + mSampling + ")";
    }
}
