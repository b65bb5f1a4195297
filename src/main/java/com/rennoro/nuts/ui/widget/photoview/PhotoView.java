/*
 * Extends the library PhotoView with an optional text overlay: startProgress turns the overlay on,
 * setProgress stores the number, and closeProgress turns it off. Each of these calls invalidate,
 * so onDraw repaints the image first and then, while the flag is set, draws the stored value
 * followed by a percent sign at the view's centre.
 */
package com.rennoro.nuts.ui.widget.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 可缩放的图片（缩放手势来自 PhotoView 库），加载大图时在中间显示下载进度百分比。
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    private boolean mShowProgress;
    private int mProgress;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 14sp is converted to pixels with the current display metrics, so the text follows the
        // user's font scale.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void startProgress() {
        mShowProgress = true;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void closeProgress() {
        mShowProgress = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowProgress) {
            canvas.drawText(mProgress + "%", getWidth() / 2f, getHeight() / 2f, mTextPaint);
        }
    }
}
