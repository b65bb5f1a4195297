/*
 * Masks the image to a rounded rectangle with 6dp corners. The mask is the inverse of a rounded
 * rect over the whole view, so MaskedImage clears only the corner areas outside the curve.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 聊天图片：四角圆角（圆角外的部分透明）。
 */
public class ChatImageView extends MaskedImage {

    private final float mRadius;

    public ChatImageView(Context context) {
        this(context, null);
    }

    public ChatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    @Override
    public void generateMaskPath(int w, int h) {
        if (mMaskPath == null) {
            mMaskPath = new Path();
        }
        // The path object is reused and reset, so a resize replaces the old shape rather than
        // adding to it.
        mMaskPath.reset();
        mMaskPath.addRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, Path.Direction.CW);
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }
}
