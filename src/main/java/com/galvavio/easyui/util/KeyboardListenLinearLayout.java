/*
 * Infers keyboard state from this layout's height changes: INIT on the first sizing, SHOW when it
 * shrinks, HIDE when it grows, which works only if the window resizes for the keyboard.
 */
package com.galvavio.easyui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that tells from its own height changes whether the soft keyboard came up
 * (the window resizes it) or went away.
 */
public class KeyboardListenLinearLayout extends LinearLayout {
    /**
     * Negative byte codes that reach the listener widened to int; compare the int state against
     * these constants.
     */
    public static final byte KEYBOARD_STATE_SHOW = -3;
    public static final byte KEYBOARD_STATE_HIDE = -2;
    public static final byte KEYBOARD_STATE_INIT = -1;

    private IOnKeyboardStateChangedListener onKeyboardStateChangedListener;

    public KeyboardListenLinearLayout(Context context) {
        super(context);
    }

    public KeyboardListenLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        this.onKeyboardStateChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onKeyboardStateChangedListener == null) {
            return;
        }
        // oldh is 0 on the first layout pass, so INIT is reported before any real change.
        if (oldh == 0) {
            onKeyboardStateChangedListener.onKeyboardStateChanged(KEYBOARD_STATE_INIT);
        } else if (h < oldh) {
            onKeyboardStateChangedListener.onKeyboardStateChanged(KEYBOARD_STATE_SHOW);
        } else if (h > oldh) {
            onKeyboardStateChangedListener.onKeyboardStateChanged(KEYBOARD_STATE_HIDE);
        }
    }

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }
}
