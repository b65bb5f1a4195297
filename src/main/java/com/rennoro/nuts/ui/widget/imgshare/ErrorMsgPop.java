/*
 * A bottom-anchored popup that shows a caller-supplied content view at full window width and a
 * fixed height of 200 pixels. It takes no focus, and a touch outside it dismisses it. A finger
 * lifted inside the content, above the child with id fotter, also dismisses it. setText fills a
 * text child of that content view, and show places the popup at the bottom of the given parent.
 */
package com.rennoro.nuts.ui.widget.imgshare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.util.Utils;

public class ErrorMsgPop extends PopupWindow {


    private View mMenuView;


    public ErrorMsgPop(Context context, final View view) {
        super(context);
        mMenuView = view;
        setContentView(view);


        //设置弹窗的宽度
        double dialogHeight = Utils.getWinHeight() / 3.2;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(200);
        //设置弹窗不获取焦点
        setFocusable(false);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimScale);
        //设置弹窗背景
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);


        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // footerTop and the event's y are both measured from the content view's top. For
                // example, with the footer at 150, lifting at y 100 dismisses the popup and
                // lifting at 170 does not. Returning false leaves the touch to the view's own
                // handling, so ACTION_UP only reaches this listener if that handling consumed
                // ACTION_DOWN.
                int footerTop = view.findViewById(R.id.fotter).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < footerTop) {
                        dismiss();
                    }
                }
                return false;
            }
        });

    }

    // 设置文字内容
    public void setText(String fromString, int viewId) {
        // viewId names a view inside the content view, and that view must be a TextView.
        TextView view = (TextView) mMenuView.findViewById(viewId);
        view.setText(fromString);
    }

    public void show(View parent) {
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
