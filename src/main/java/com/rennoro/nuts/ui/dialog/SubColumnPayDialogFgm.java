/*
 * Shows a bottom sheet with an order's price and a choice of Alipay or WeChat Pay, and forwards
 * the confirmed choice and the order to an OnPayDialogCallback. The order travels in the arguments
 * bundle and is read back when the content view is built. The same callback also hears every
 * dismissal.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.ui.widget.BottomSheetDialogFgm;

public class SubColumnPayDialogFgm extends BottomSheetDialogFgm implements View.OnClickListener {


    private static final String EXTRA_ORDER = "order";
    private OrderModel mOrder;
    private OnPayDialogCallback mListener;
    private View mAlipayView;
    private View mWechatPay;
    /**
     * Stays 0 until a method is picked; getContentView preselects WeChat Pay, so in practice it
     * starts at 2.
     */
    private int mPayMethod;

    public static SubColumnPayDialogFgm newInstance(OrderModel order) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_ORDER, order);
        SubColumnPayDialogFgm fragment = new SubColumnPayDialogFgm();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The callback is set after creation and is not kept in the bundle, so it must be set again on
     * a recreated fragment for choices to be forwarded.
     */
    public void setPayClickListener(OnPayDialogCallback listener) {
        mListener = listener;
    }


    @NonNull
    @Override
    protected View getContentView() {
        // The order is assigned only here, from the bundle that newInstance filled.
        mOrder = (OrderModel) getArguments().getSerializable(EXTRA_ORDER);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sub_column_pay, null);
        ((TextView) view.findViewById(R.id.sub_column_pay_price)).setText(ResourceUtil.getString(R.string.goods_price, mOrder.getPrice()));
        mAlipayView = view.findViewById(R.id.sub_column_pay_alipay);
        mWechatPay = view.findViewById(R.id.sub_column_pay_wechat_pay);
        mWechatPay.setOnClickListener(this);
        mAlipayView.setOnClickListener(this);
        view.findViewById(R.id.sub_column_pay_confirm).setOnClickListener(this);
        // Clicking the WeChat view in code preselects it, so confirming without a choice pays by
        // WeChat.
        mWechatPay.callOnClick();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sub_column_pay_confirm:
                if (mListener != null) {
                    // 1 = Alipay, 2 = WeChat Pay
                    switch (mPayMethod) {
                        case 1:
                            mListener.alipay(mOrder);
                            break;
                        case 2:
                            mListener.wechatPay(mOrder);
                            break;
                    }
                }
                // The sheet closes on confirm whether or not a listener is set.
                dismiss();
                break;
            case R.id.sub_column_pay_alipay:
                mAlipayView.setSelected(true);
                mWechatPay.setSelected(false);
                mPayMethod = 1;
                break;
            case R.id.sub_column_pay_wechat_pay:
                mAlipayView.setSelected(false);
                mWechatPay.setSelected(true);
                mPayMethod = 2;
                break;
        }
    }


    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        // mOrder is assigned only in getContentView; if it is still null at this point, the sheet
        // closes at once.
        if (mOrder == null) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called on every dismissal, including right after confirm, so onDismiss follows alipay or
        // wechatPay.
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    public interface OnPayDialogCallback {

        void onDismiss();

        void alipay(OrderModel order);

        void wechatPay(OrderModel order);
    }
}
