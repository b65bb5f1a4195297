/*
 * Shows two kinds of popup anchored to a view: a copy/report menu over a chat message and a time
 * label that follows a progress position. A lazily created shared instance holds both windows, so
 * each new menu replaces the reference to the previous one and removePop dismisses only the
 * latest. The time popup is built once and then moved and retitled on each showTimePop call until
 * removeTimePop dismisses it and drops its views, so the next call inflates fresh ones.
 */
package com.rennoro.nuts.ui.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvavio.easyui.util.DeviceUtil;
import com.galvavio.easyui.util.EasyLog;
import com.galvavio.easyui.util.NumberUtil;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.LiveMessageModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.util.DateTimeUtil;

public class PopupWindowUtil {

    /**
     * Created lazily by getInstance, without locking.
     */
    private static PopupWindowUtil instance;

    private PopupWindow mPopupWindow;
    private PopupWindow mTimePopupWindow;

    /**
     * Label inside the time popup, kept so that later showTimePop calls only change its text.
     */
    private TextView time_show;

    public static PopupWindowUtil getInstance() {
        if (instance == null) {
            instance = new PopupWindowUtil();
        }
        return instance;
    }

    /**
     * Shows a menu centered horizontally over the message view, or below it when the view is near
     * the top of the screen, with the buttons chosen by message type and sender.
     */
    public void showPopupWindow(final View view, final LiveMessageModel messageModel) {
        // For the user's own picture or voice messages, both copy and report would be hidden, so
        // no menu is shown at all.
        if (messageModel.getFromUserId().equals(UserModel.getLoginUid())) {
            if (messageModel.getType() == LiveMessageModel.MSG_TP_PIC || messageModel.getType() == LiveMessageModel.MSG_TP_VO) {
                return;
            }
        }
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.pop_chat_msg,
                null);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.pop_chat_msg_layout);
        TextView copyBtn = (TextView) contentView.findViewById(R.id.pop_chat_msg_copy);
        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = messageModel.getText();
                // Reply messages copy their question text instead of the plain text.
                if (messageModel.getType() == LiveMessageModel.MSG_TP_REPLY) {
                    text = messageModel.getQuestion();
                }
                //复制
                ClipboardManager cmb = (ClipboardManager) view.getContext().getSystemService
                        (Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cmb.setText(text);
                ToastUtil.toast("文字已复制");
                removePop();
            }
        });
        TextView reportBtn = (TextView) contentView.findViewById(R.id.pop_chat_msg_report);
        reportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //举报
                NutsLoading.getInstance().reportMessage(v.getContext(), messageModel.getId(), new
                        RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object
                                    result, String err) {
                                // The popup closes whether the report succeeded or not.
                                ToastUtil.toast(code == NutsRequest.REQUEST_OK ? "举报成功" : "举报失败");
                                removePop();
                            }
                        });
            }
        });
        View line = contentView.findViewById(R.id.pop_chat_msg_line);

        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Returning false lets touches reach the popup as usual; the interceptor only logs.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("jdoe", "onTouch : ");
                return false;
            }
        });
        // measure(0, 0) uses UNSPECIFIED specs, so the measured size is the size the view asks for
        // rather than its laid-out size.
        view.measure(0, 0);

        int[] viewPosition = new int[2];

        view.getLocationOnScreen(viewPosition);

        // The menu is 35dp tall (12 + 22 + 1) and 110dp wide when both buttons show.
        int popHeight = NumberUtil.dip2px(12 + 22 + 1);
        int popWidth = NumberUtil.dip2px(110);

        int viewWidth = view.getMeasuredWidth();
        int viewHeight = view.getMeasuredHeight();

        // Bubble width used for centering is capped at the screen width minus 64dp on each side.
        int maxWidth = DeviceUtil.getWidth() - NumberUtil.dip2px(64) * 2;

        // Width drops to 42dp when only report remains and to 68dp when only copy remains; the
        // case with both hidden never gets here because of the early return.
        if (messageModel.getType() == LiveMessageModel.MSG_TP_PIC || messageModel.getType() == LiveMessageModel.MSG_TP_VO) {
            copyBtn.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            popWidth = NumberUtil.dip2px(42);
        }
        if (messageModel.getFromUserId().equals(UserModel.getLoginUid())) {
            reportBtn.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            popWidth = NumberUtil.dip2px(68);
        }
        // Voice and reply bubbles, and any bubble wider than the cap, are centered as if they were
        // exactly maxWidth wide.
        if (messageModel.getType() == LiveMessageModel.MSG_TP_VO || messageModel.getType() == LiveMessageModel.MSG_TP_REPLY || viewWidth > maxWidth) {
            viewWidth = maxWidth;
        }

        // Centers the menu over the bubble: a view at x=100 with viewWidth 400 and popWidth 330
        // gives 100 + 200 - 165 = 135.
        int x = viewPosition[0] + viewWidth / 2 - popWidth / 2;
        int y = viewPosition[1] - popHeight - NumberUtil.dip2px(5);

        // Views within 130dp of the screen top get the menu 5dp below them instead, using the
        // bottom background.
        if (viewPosition[1] < NumberUtil.dip2px(130)) {
            layout.setBackgroundResource(R.drawable.pop_chat_msg_bg_bottom);
            y = viewPosition[1] + viewHeight + NumberUtil.dip2px(5);
        }


        EasyLog.d("=====pop=====", "popHeight: " + popHeight + " popWidth: " + popWidth +
                " viewWidth: " +
                viewWidth + " viewHeight: " + viewHeight + " x: " + viewPosition[0] + " y: " +
                viewPosition[1] + " rx:" + x + " ry: " + y);

        // A background drawable is set so that the outside-touch dismissal set below takes effect.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mPopupWindow.showAtLocation(view, Gravity.LEFT | Gravity.TOP, x, y);

        // Focus and outside touch are set after showing, so update() is needed to apply them to
        // the window already on screen.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();
    }

    /**
     * Dismisses only the menu currently referenced; the isShowing check makes repeated calls
     * harmless.
     */
    public void removePop() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }


    /**
     * progress / max is taken as a fraction of duration in seconds, e.g. progress 30, max 100 and
     * duration 200 show the time for second 60; max must be nonzero for a meaningful time.
     */
    public void showTimePop(View view, int progress, int max, int duration) {

        // On the first call, or the first after removeTimePop, the layout is inflated from the
        // application context and the window is created; the text set here is set again below.
        if (mTimePopupWindow == null || time_show == null) {

            View contentView = LayoutInflater.from(view.getContext().getApplicationContext())
                    .inflate(R.layout
                            .pop_time_msg, null);

            String timeShow = DateTimeUtil.formatSecondToTimeStr((int) (duration * ((float)
                    progress / max)));

            time_show = (TextView) contentView.findViewById(R.id.pop_time_txt);
            time_show.setText(timeShow);

            mTimePopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams
                    .WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        String timeShow = DateTimeUtil.formatSecondToTimeStr((int) (duration * ((float) progress /
                max)));
        time_show.setText(timeShow);
        view.measure(0, 0);

        int[] viewPosition = new int[2];
        view.getLocationOnScreen(viewPosition);

        int popHeight = NumberUtil.dip2px(12 + 30 + 1);
        int popWidth = NumberUtil.dip2px(12 + 30 + 12);

        // Usable width leaves out 12dp; with the 6dp added to x below, positions run from 6dp to
        // width - 6dp across the view.
        int viewWidth = view.getWidth() - NumberUtil.dip2px(12);
        int viewHeight = view.getHeight();

        // e.g. viewWidth 600px at progress 50 of 100 gives an offset of 300.
        int progressOffset = (int) (viewWidth * ((float) progress / max));

        // 将弹窗水平居中于当前进度位置的上方
        int x = viewPosition[0] + NumberUtil.dip2px(6) - popWidth / 2 + progressOffset;
        // Places the popup 6dp above the view; it is 43dp tall and 54dp wide.
        int y = viewPosition[1] - popHeight - NumberUtil.dip2px(6);

        EasyLog.e("=====pop=====", "popHeight: " + popHeight + " popWidth: " + popWidth +
                " viewWidth: " +
                viewWidth + " viewHeight: " + viewHeight + " x: " + viewPosition[0] + " y: " +
                viewPosition[1] + " rx:" + x + " ry: " + y);

        mTimePopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Only the first call shows the window; later calls move it through update, so dragging
        // does not recreate it.
        if (!mTimePopupWindow.isShowing()) {
            mTimePopupWindow.showAtLocation(view, Gravity.LEFT | Gravity.TOP, x, y);
        }
        mTimePopupWindow.setOutsideTouchable(true);
        // -1 保持当前宽高不变
        mTimePopupWindow.update(x, y, -1, -1, true);
    }

    /**
     * Both fields are nulled even if the window was not showing, so the next showTimePop rebuilds
     * the window and its label.
     */
    public void removeTimePop() {
        if (mTimePopupWindow != null && mTimePopupWindow.isShowing()) {
            mTimePopupWindow.dismiss();
        }
        mTimePopupWindow = null;
        time_show = null;
    }

}
