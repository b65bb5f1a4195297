/*
 * Gives MaskedImage a mask path sized to the view: a rectangle from a fixed left offset to the
 * right and bottom edges, with an inverse fill. The offset is 640 dp, converted to pixels once at
 * construction.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.util.DensityUtil;

public class CloudMaskImageView extends MaskedImage {
    int mCloudWidth = 0;

    public CloudMaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCloudWidth = DensityUtil.dip2px(MyApp.getContext(), 640);
    }

    public CloudMaskImageView(Context context) {
        this(context, null);
    }

    public CloudMaskImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * With INVERSE_WINDING the path's filled area is everything outside the rectangle. For a view
     * of width w, the left strip from 0 to mCloudWidth pixels is inside the path and the rest of
     * the view is not.
     */
    @Override
    public void generateMaskPath(int w, int h) {
        // The path is created once and reset on later calls, so each resize reuses the same
        // object.
        if (mMaskPath == null) {
            mMaskPath = new Path();
        }
        mMaskPath.reset();
        RectF rect = new RectF(mCloudWidth, 0, w, h);// 设置个新的长方形
        mMaskPath.addRect(rect, Path.Direction.CW);//顺时针方向画图
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }
}
