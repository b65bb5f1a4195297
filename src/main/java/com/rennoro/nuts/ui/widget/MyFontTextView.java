/*
 * Text view that shows the system serif typeface. It is set after construction in every
 * constructor, so it replaces any typeface given by style or xml attributes.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 衬线字体的文字（每日一文、专栏卡片等）。
 */
public class MyFontTextView extends TextView {

    public MyFontTextView(Context context) {
        super(context);
        init();
    }

    public MyFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(Typeface.SERIF);
    }
}
