/*
 * Wraps a focusable PopupWindow holding the pop_more_menu layout, shown as a drop-down under an
 * anchor view. The instance is the click listener of all four items. A tap first closes the
 * window, then passes that item's fixed key string to the listener. show, isShowing and dismiss
 * pass straight through to the window.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rennoro.nuts.R;

/**
 * 详情页右上角“更多”菜单：首页、搜索、收藏、客服。点击一项后关闭菜单，并把该项的名字
 * （home / search / collect / kefu）交给 OnPopWindowClickListener。
 */
public class PopupWindowUtils implements View.OnClickListener {

    private final PopupWindow mPopupWindow;
    private final OnPopWindowClickListener mListener;

    public interface OnPopWindowClickListener {
        void onPopWindowClickListener(String view);
    }

    public PopupWindowUtils(Context context, OnPopWindowClickListener listener) {
        mListener = listener;
        // With a null root, the xml root's layout params are not applied. The size comes from the
        // WRAP_CONTENT values below.
        View content = LayoutInflater.from(context).inflate(R.layout.pop_more_menu, null);
        content.findViewById(R.id.pop_more_home).setOnClickListener(this);
        content.findViewById(R.id.pop_more_search).setOnClickListener(this);
        content.findViewById(R.id.pop_more_collect).setOnClickListener(this);
        content.findViewById(R.id.pop_more_kefu).setOnClickListener(this);
        // Being focusable, together with a non-null background and outside touchability, lets a
        // touch outside or the back key close the window.
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void show(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes first, so the window closes even with no listener or an id that matches
        // no branch.
        dismiss();
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.pop_more_home) {
            mListener.onPopWindowClickListener("home");
        } else if (id == R.id.pop_more_search) {
            mListener.onPopWindowClickListener("search");
        } else if (id == R.id.pop_more_collect) {
            mListener.onPopWindowClickListener("collect");
        } else if (id == R.id.pop_more_kefu) {
            mListener.onPopWindowClickListener("kefu");
        }
    }
}
