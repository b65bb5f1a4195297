/*
 * Image view whose mask is a rounded rectangle filling the whole view, with the corner radius
 * taken from its styled attributes.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.rennoro.nuts.R;

public class RoundedCornersImageView extends MaskedImage {
    private int mCornerRadius = 0;

    /**
     * Calls the two-argument parent constructor directly, so no attributes are read and the radius
     * stays 0.
     */
    public RoundedCornersImageView(Context context) {
        super(context, null);
    }

    public RoundedCornersImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornersImageView);
        // Reads the styleable's first attribute as a pixel size, with 0 (square corners) when it
        // is not set.
        mCornerRadius = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    public RoundedCornersImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void generateMaskPath(int w, int h) {
        if (mMaskPath == null) {
            mMaskPath = new Path();
        }
        mMaskPath.reset();
        mMaskPath.addRoundRect(new RectF(0, 0, w, h), mCornerRadius, mCornerRadius, Path.Direction.CW);
        // INVERSE_WINDING makes the path cover the area outside the rounded rectangle, e.g. the
        // four corner slivers of a 100 by 60 view with an 8 px radius.
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }
}
