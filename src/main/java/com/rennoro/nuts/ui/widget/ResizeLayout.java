package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root layout that tells when the soft keyboard opens, closes or changes height, judged from how
 * much its own height shrinks (more than a quarter of the tallest height seen means a keyboard).
 */
public class ResizeLayout extends LinearLayout {

    private OnResizeListener mListener;
    private int mMaxHeight;
    private int mKeyboardHeight;

    public interface OnResizeListener {
        void onSoftKeyboardShow(int softKeyboardHeight);

        void onSoftKeyboardHide(int softKeyboardHeight);

        void onSoftKeyboardChangeHeight(int softKeyboardHeight);
    }

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mMaxHeight = Math.max(mMaxHeight, h);
        int keyboard = mMaxHeight - h;
        boolean shown = keyboard > mMaxHeight / 4;
        if (mListener != null && oldh != 0) {
            if (shown && mKeyboardHeight == 0) {
                mListener.onSoftKeyboardShow(keyboard);
            } else if (!shown && mKeyboardHeight != 0) {
                mListener.onSoftKeyboardHide(mKeyboardHeight);
            } else if (shown && keyboard != mKeyboardHeight) {
                mListener.onSoftKeyboardChangeHeight(keyboard);
            }
        }
        mKeyboardHeight = shown ? keyboard : 0;
    }
}
