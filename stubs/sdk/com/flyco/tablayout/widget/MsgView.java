package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for FlycoTabLayout (not served for the support library): the round badge on a tab. */
public class MsgView extends TextView {

    private final GradientDrawable shape = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(10);
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.rgb(0xfd, 0x48, 0x1f));
        setBackground(shape);
    }

    /** Colours the badge itself, keeping its round shape. */
    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
        setBackground(shape);
    }
}
