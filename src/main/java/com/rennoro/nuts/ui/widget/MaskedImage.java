/*
 * Draws the image and then erases the area covered by mMaskPath, which subclasses rebuild in
 * generateMaskPath when the size changes. Drawing goes into an offscreen layer, so the CLEAR paint
 * makes only the image transparent, not whatever lies behind the view. Until a path exists, the
 * image draws unmasked.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 带遮罩的图片：子类在 generateMaskPath 里生成 mMaskPath，路径覆盖的部分绘制时被清空（透明）。
 */
public abstract class MaskedImage extends ImageView {

    protected Path mMaskPath;
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public abstract void generateMaskPath(int w, int h);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real size change rebuilds the path. The first layout counts, since the old sizes
        // are then 0.
        if (w != oldw || h != oldh) {
            generateMaskPath(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMaskPath == null) {
            super.onDraw(canvas);
            return;
        }
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawPath(mMaskPath, mMaskPaint);
        canvas.restoreToCount(count);
    }
}
