/*
 * Extends PopupWindow so that one optional listener is told when the popup is shown or dismissed.
 * Both show paths report true after the superclass has displayed the window, and dismiss reports
 * false after the superclass has closed it. The listener may be set or replaced at any time and is
 * called only if it is not null.
 */
package com.rennoro.nuts.ui.widget;

import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class HzbPopupWindow extends PopupWindow {

    public interface OnStateChangeListener {
        void onStateChanged(boolean isPopup);
    }

    private OnStateChangeListener mStateChangeListener;

    public HzbPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setOnStateChangeListener(OnStateChangeListener l) {
        mStateChangeListener = l;
    }

    private boolean mIsOnShowTriggerd = false;

    @Override
    public void showAtLocation(@NonNull View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (mStateChangeListener != null) {
            mStateChangeListener.onStateChanged(true);
        }
    }

    @Override
    public void showAsDropDown(@NonNull View anchor, int xoff, int yoff) {
        // Routes the three-argument form through the four-argument override, so the listener call
        // lives in one place; TOP|START is the gravity passed along.
        showAsDropDown(anchor, xoff, yoff, Gravity.TOP | Gravity.START);
    }

    @Override
    public void showAsDropDown(@NonNull View anchor, int xoff, int yoff, int gravity) {
        // The gravity overload of showAsDropDown exists only from KITKAT; on older versions the
        // gravity argument is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
        if (mStateChangeListener != null) {
            mStateChangeListener.onStateChanged(true);
        }
    }

    @Override
    public void dismiss() {
        // The listener is told after the superclass dismiss has run, so it sees the popup already
        // closed.
        super.dismiss();
        if (mStateChangeListener != null) {
            mStateChangeListener.onStateChanged(false);
        }
    }
}
