/*
 * Draws the view's background, and while loading adds a 90 degree orange arc that turns by
 * redrawing itself. Each loading frame moves the start angle 10 degrees and schedules the next
 * draw 30 ms later. One turn therefore takes 36 frames, about 1.08 s. setLoading(false) ends the
 * loop at the next draw.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 播放按钮：图标用背景，加载中时在按钮外圈画一段转动的弧。
 */
public class ProgressButton extends View {

    private boolean mLoading;
    private float mAngle;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#C16531"));
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidate();
    }

    public boolean isLoading() {
        return mLoading;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLoading) {
            float half = mPaint.getStrokeWidth() / 2;
            // Insetting by half the stroke keeps the whole line inside the view instead of clipped
            // at its edges.
            mRect.set(half, half, getWidth() - half, getHeight() - half);
            canvas.drawArc(mRect, mAngle, 90, false, mPaint);
            mAngle = (mAngle + 10) % 360;
            postInvalidateDelayed(30);
        }
    }
}
