/*
 * Draws a circular progress control from the ProgressBar's progress and max. It paints a grey full
 * ring, then an orange arc clockwise from the top for the share done. A centre glyph is picked by
 * setStatus: Starting draws two vertical bars, End a right-pointing triangle, and Prepare a dot.
 * End is the initial status.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * 圆形进度按钮（下载、播放进度）：外圈画进度，中间按状态画开始（三角）、进行中（暂停两竖）或准备中（圆点）。
 */
public class ButtonCircleProgressBar extends ProgressBar {

    public enum Status {
        Starting, End, Prepare
    }

    private Status mStatus = Status.End;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mStroke;

    public ButtonCircleProgressBar(Context context) {
        this(context, null);
    }

    public ButtonCircleProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style gives a determinate bar, so progress and max hold the values the
        // arc is drawn from.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public ButtonCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mPaint.setStrokeWidth(mStroke);
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        mStatus = status;
        invalidate();
    }

    /**
     * super.onDraw is not called, so only the shapes below appear.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius keeps one stroke width inside the smaller side. For 100x80 px with a 4 px
        // stroke, r = 40 - 4 = 36.
        float r = size / 2f - mStroke;
        mRect.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(Color.parseColor("#C16531"));
        // A max of zero or less draws no arc instead of dividing by zero. Progress 30 of 120 gives
        // 90 degrees.
        float sweep = getMax() > 0 ? 360f * getProgress() / getMax() : 0;
        canvas.drawArc(mRect, -90, sweep, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        // The glyph half-size is r / 2.5, so r = 36 gives 14.4 px.
        float s = r / 2.5f;
        if (mStatus == Status.Starting) {
            canvas.drawRect(cx - s, cy - s, cx - s / 3, cy + s, mPaint);
            canvas.drawRect(cx + s / 3, cy - s, cx + s, cy + s, mPaint);
        } else if (mStatus == Status.End) {
            android.graphics.Path p = new android.graphics.Path();
            p.moveTo(cx - s / 2, cy - s);
            p.lineTo(cx + s, cy);
            p.lineTo(cx - s / 2, cy + s);
            p.close();
            canvas.drawPath(p, mPaint);
        } else {
            canvas.drawCircle(cx, cy, s / 2, mPaint);
        }
    }
}
