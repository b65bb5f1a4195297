/*
 * ImageView that clips its drawing to the largest circle centred in the view: onSizeChanged
 * rebuilds the circle path for the new size and onDraw clips the canvas to it around the normal
 * image drawing.
 */
package com.rennoro.nuts.ui.widget.roundimg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：按视图的内切圆裁剪。
 */
public class RoundedImageView extends ImageView {

    private final Path mClip = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClip.reset();
        // The radius is half the shorter side: a 200x120 view gets a circle of radius 60 at (100,
        // 60).
        mClip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
