/*
 * Relative layout measured as a square by passing the width spec in place of the height spec. The
 * children are measured against that square too, not only the final size.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 正方形的 RelativeLayout：高度取宽度。
 */
public class SquaredRelativeLayout extends RelativeLayout {

    public SquaredRelativeLayout(Context context) {
        super(context);
    }

    public SquaredRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the width decides both sides
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
