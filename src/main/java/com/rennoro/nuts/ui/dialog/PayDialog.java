/*
 * Shows a full-width panel anchored to the bottom of the screen for choosing between two payment
 * methods, and reports the choice or a cancel to a PayDialogListener. The constructor builds the
 * views before the listeners; the listener is set afterwards with setListener and read at click
 * time. The two payment rows dismiss before notifying, while cancel notifies before dismissing.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.activity.BaseActivity;
import com.rennoro.nuts.util.ViewUtil;

public class PayDialog extends Dialog {
    public static final int PAY_ALIPAY = 0;
    /**
     * Values passed to onPayMethodSelected to identify which row was tapped.
     */
    public static final int PAY_WEIXIN = 1;

    View mAlipayView;
    TextView mCancelTv;
    View mWeixinView;

    BaseActivity mUiActivity;

    /**
     * May stay null; each handler checks it and still dismisses.
     */
    private PayDialogListener mListener;

    public PayDialog(BaseActivity activity) {
        // The host must be a BaseActivity; the dialog uses the fixed Theme_Page_DataSheet style.
        super(activity, R.style.Theme_Page_DataSheet);

        mUiActivity = activity;

        initViews();
        initListeners();
    }

    private void initViews() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout view = (LinearLayout) inflater.inflate(R.layout.dialog_choose_pay, null);

        final LinearLayout contentContainer = (LinearLayout) view.findViewById(R.id.contentContainer);
        ViewGroup.LayoutParams p = contentContainer.getLayoutParams();
        // The content width is set to the display width so the panel spans the screen.
        p.width = ViewUtil.getDisplayWidth(getContext());
        contentContainer.setLayoutParams(p);

        view.setMinimumWidth(10000);

        mCancelTv = (TextView) contentContainer.findViewById(R.id.cancelTv);
        mAlipayView = contentContainer.findViewById(R.id.alipayTv);
        mWeixinView = contentContainer.findViewById(R.id.weixinTv);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        // Bottom gravity pins the window to the lower edge; outside touches close it without
        // calling PayDialogListener.onCancel.
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
        this.setCanceledOnTouchOutside(true);
        setContentView(view);
    }

    private void initListeners() {
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel();
                }
                PayDialog.this.dismiss();
            }
        });

        mAlipayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the panel is already closing when onPayMethodSelected
                // runs.
                PayDialog.this.dismiss();

                if (mListener != null) {
                    mListener.onPayMethodSelected(PAY_ALIPAY);
                }
            }
        });

        mWeixinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayDialog.this.dismiss();

                if (mListener != null) {
                    mListener.onPayMethodSelected(PAY_WEIXIN);
                }
            }
        });
    }

    public void setListener(PayDialogListener listener) {
        mListener = listener;
    }

    public interface PayDialogListener {
        public void onCancel();
        public void onPayMethodSelected(int payMethod);
    }
}
