/*
 * Draws a page indicator as a centered row of mNum circles: the circle at mSelected is opaque
 * white and the rest are half-transparent white. Callers set the count with setNum and move the
 * highlight with setSelected, and both trigger a redraw. The radius is fixed at 3dp and the gap at
 * 8dp.
 */
package com.rennoro.nuts.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rennoro.nuts.util.DensityUtil;

/**
 * Page indicator: one dot per page in a centered row, the selected one drawn solid.
 */
public class DotView extends View {

    private int mNum;
    private int mSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;
    private final int mGap;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = DensityUtil.dip2px(context, 3);
        mGap = DensityUtil.dip2px(context, 8);
    }

    public void setNum(int num) {
        mNum = num;
        // Moves the highlight back to the first dot when the count shrinks to or below it.
        if (mSelected >= num) {
            mSelected = 0;
        }
        invalidate();
    }

    public void setSelected(int index) {
        mSelected = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row width is n diameters plus n-1 gaps; e.g. 3 dots at radius 6px and gap 16px give
        // 36 + 32 = 68px, plus horizontal padding. Math.max keeps zero dots from producing a
        // negative gap.
        int width = mNum * mRadius * 2 + Math.max(mNum - 1, 0) * mGap + getPaddingLeft() + getPaddingRight();
        int height = mRadius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = mNum * mRadius * 2 + Math.max(mNum - 1, 0) * mGap;
        // Starts at the center of the first circle, so that the whole row, not the first dot, is
        // centered in the view.
        int x = (getWidth() - total) / 2 + mRadius;
        int y = getHeight() / 2;
        for (int i = 0; i < mNum; i++) {
            mPaint.setColor(i == mSelected ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += mRadius * 2 + mGap;
        }
    }
}
