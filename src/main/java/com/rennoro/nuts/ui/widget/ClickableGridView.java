/*
 * A grid that reports touches landing outside every item. dispatchTouchEvent checks each incoming
 * event. When the first finger goes down at a point with no item, it calls the registered
 * listener. It then hands the event to GridView as usual, so item clicks and scrolling work
 * normally.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class ClickableGridView extends GridView {
    private OnNoItemClickListener mOnNoItemClickListener;

    public ClickableGridView(Context context) {
        super(context);
    }

    public ClickableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnNoItemClickListener(OnNoItemClickListener l) {
        this.mOnNoItemClickListener = l;
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        // pointToPosition returns INVALID_POSITION for empty space, such as past the last item in
        // a partly filled row. Only ACTION_DOWN counts, so one press fires the listener once and
        // not on every move.
        if (pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION
                && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mOnNoItemClickListener != null) {
                mOnNoItemClickListener.onNoItemClick(this);
            }
        }
        // The event is always passed on, so the listener only observes the touch and never
        // consumes it.
        return super.dispatchTouchEvent(event);
    }

    public interface OnNoItemClickListener {
        void onNoItemClick(GridView gridView);
    }
}
