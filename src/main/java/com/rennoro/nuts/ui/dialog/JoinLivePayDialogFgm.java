/*
 * Bottom sheet for paying an order. The order comes from arguments set by newInstance and is read
 * in getContentView. The sheet shows the price and a protocol line whose last words link to
 * UserProtocolAct. WeChat pay is preselected by clicking its view programmatically. Picking a
 * method stores its code in mPayMethod and toggles both views' selected state. Confirm passes the
 * order to the matching callback, then dismisses. onDismiss always reports to the listener.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.ui.act.protocol.UserProtocolAct;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.ui.widget.BottomSheetDialogFgm;

public class JoinLivePayDialogFgm extends BottomSheetDialogFgm implements View.OnClickListener {

    private static final String EXTRA_ORDER = "order";

    private View mAlipayView;
    private View mWechatPay;

    //1为阿里支付 2为微信支付
    private int mPayMethod;
    /**
     * Assigned only in getContentView, from the arguments.
     */
    private OrderModel mOrder;
    private TextView mJoinLiveUserProtocol;

    public static JoinLivePayDialogFgm newInstance(OrderModel order) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_ORDER, order);
        JoinLivePayDialogFgm fragment = new JoinLivePayDialogFgm();
        fragment.setArguments(args);
        return fragment;
    }

    private OnPayDialogCallback mListener;

    public void setPayClickListener(OnPayDialogCallback listener) {
        this.mListener = listener;
    }

    @Override
    @NonNull
    protected View getContentView() {
        // Arguments are only set by newInstance. A fragment built without them fails here.
        mOrder = (OrderModel) getArguments().getSerializable(EXTRA_ORDER);
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_join_live_pay, null);
        ((TextView) content.findViewById(R.id.join_live_pay_price)).setText(ResourceUtil.getString(R.string.goods_price, mOrder.getPrice()));
        mJoinLiveUserProtocol = (TextView) content.findViewById(R.id.join_live_user_protocol);
        mAlipayView = content.findViewById(R.id.join_live_pay_alipay);
        mWechatPay = content.findViewById(R.id.join_live_pay_wechat_pay);
        mJoinLiveUserProtocol.setText(getProtocolTxt());
        mJoinLiveUserProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mWechatPay.setOnClickListener(this);
        mAlipayView.setOnClickListener(this);
        content.findViewById(R.id.join_live_pay_confirm).setOnClickListener(this);
        // Runs onClick for the WeChat view, which sets mPayMethod to 2. Without it mPayMethod
        // would stay 0, and confirm would dismiss without calling back.
        mWechatPay.callOnClick();
        return content;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_live_pay_confirm:
                if (mListener != null) {
                    // Any code other than 1 or 2 calls neither method, but the sheet still
                    // dismisses.
                    switch (mPayMethod) {
                        case 1:
                            mListener.alipay(mOrder);
                            break;
                        case 2:
                            mListener.wechatPay(mOrder);
                            break;
                        default:
                            break;
                    }
                }
                dismiss();
                break;
            case R.id.join_live_pay_alipay:
                mAlipayView.setSelected(true);
                mWechatPay.setSelected(false);
                mPayMethod = 1;
                break;
            case R.id.join_live_pay_wechat_pay:
                mAlipayView.setSelected(false);
                mWechatPay.setSelected(true);
                mPayMethod = 2;
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        // Closes the sheet if no order was read, so confirm never gets a null order.
        if (mOrder == null) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    public interface OnPayDialogCallback {
        void alipay(OrderModel order);

        void wechatPay(OrderModel order);

        void onDismiss();
    }
    /**
     * The span starts at str.length(), so only the 4-character str2 is clickable and gray. With
     * str at 12 characters, it covers 12 to 16. setMovementMethod on the TextView is what makes
     * the click fire.
     */
    public SpannableString getProtocolTxt() {
        String str = "付款后可进入连线，即同意";
        String str2 = "用户协议";
        SpannableString spanStr = new SpannableString(str + str2);
        spanStr.setSpan(new ClickableSpan() { // 设置点击事件
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), UserProtocolAct.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) { // 设置颜色
                super.updateDrawState(ds);
                // getResources needs the fragment to be attached when the text is drawn.
                ds.setColor(getResources().getColor(R.color.textGray));
            }
        }, str.length(), str.length() + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;

    }
}
