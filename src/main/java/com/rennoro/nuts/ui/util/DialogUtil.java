/*
 * Groups the app's dialog helpers. One shared instance tracks a single progress dialog:
 * startProgressBar closes the previous one first, and closeProgressBar clears the reference before
 * dismissing. The other methods each build a dialog, show it at once and return it: a content
 * dialog in a custom theme, an option sheet fragment wired to two click listeners, and a
 * two-button confirm dialog.
 */
package com.rennoro.nuts.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.dialog.CommonProgressDialog;
import com.rennoro.nuts.ui.dialog.OptionDialogFgm;

/**
 * 对话框工具: 全局唯一的加载框 (startProgressBar / closeProgressBar), 自定义内容对话框, 选项底框, 确认框
 */
public class DialogUtil {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DialogUtil sInstance;

    /**
     * 当前显示的加载框, 同一时间只有一个
     */
    private Dialog mProgressDialog;

    public static DialogUtil getInstance() {
        if (sInstance == null) {
            synchronized (DialogUtil.class) {
                if (sInstance == null) {
                    sInstance = new DialogUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * 显示加载框; 已有的加载框先关掉. context 须是 Activity, 否则不显示
     */
    public void startProgressBar(Context context) {
        closeProgressBar();
        // A context that is not an Activity, or one that is finishing, gets no dialog, since a
        // dialog needs a live activity window; the old dialog has still been closed.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        mProgressDialog = new CommonProgressDialog(context);
        mProgressDialog.show();
    }

    /**
     * 关闭加载框, 没有时什么也不做
     */
    public void closeProgressBar() {
        Dialog dialog = mProgressDialog;
        // The reference is cleared before dismissing, so a dismiss that throws still leaves no old
        // dialog tracked.
        mProgressDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // 所在页面已销毁
            }
        }
    }

    /**
     * 加载框是否在显示
     */
    public boolean isProgressShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    /**
     * 居中显示以 view 为内容的对话框
     */
    public Dialog buildDialog(Context context, View view, boolean cancelable) {
        // WRAP_CONTENT width keeps the centred dialog sized to its view.
        return buildDialog(context, view, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, cancelable);
    }

    /**
     * 显示以 view 为内容的对话框
     *
     * @param gravity 对话框位置, 如 Gravity.BOTTOM
     * @param width   宽度 (px), -1 为铺满
     */
    public Dialog buildDialog(Context context, View view, int gravity, int width, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.Theme_Dialog_Build);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        // Cancelling with the back key and cancelling by tapping outside share one flag, so a
        // non-cancelable dialog ignores both.
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            // width is the raw window width, so MATCH_PARENT (-1) spans the screen and
            // WRAP_CONTENT (-2) fits the content; the height always fits the content.
            lp.width = width;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialog.show();
        return dialog;
    }

    /**
     * 底部选项框: 标题, 一个选项和取消; 点选项时回调 contentListener, 点取消时回调 cancelListener, 之后关闭
     */
    public OptionDialogFgm showOptionDialog(FragmentManager fm, String title, String content,
                                            final View.OnClickListener contentListener,
                                            final View.OnClickListener cancelListener) {
        // The wrapper forwards a click only when its listener is non-null, so either listener may
        // be null.
        OptionDialogFgm fgm = OptionDialogFgm.newInstance(title, content, new OptionDialogFgm.OptionDialogClickListener() {
            @Override
            public void onContentClick(View view) {
                if (contentListener != null) {
                    contentListener.onClick(view);
                }
            }

            @Override
            public void onCancel(View cancel) {
                if (cancelListener != null) {
                    cancelListener.onClick(cancel);
                }
            }
        });
        // Shown under a fixed tag, so callers can find it in the manager as "option_dialog".
        fgm.show(fm, "option_dialog");
        return fgm;
    }

    /**
     * 确认框: 标题, 内容, 确定 / 取消两个按钮
     */
    public static AlertDialog showDialog(Context context, String title, String msg, String ok, String cancel,
                                         DialogInterface.OnClickListener okListener,
                                         DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null or empty title leaves the dialog without a title.
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        builder.setPositiveButton(ok, okListener);
        builder.setNegativeButton(cancel, cancelListener);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
