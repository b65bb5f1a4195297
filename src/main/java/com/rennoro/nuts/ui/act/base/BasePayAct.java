/*
 * Drives payment of an OrderModel through Alipay or WeChat Pay and reports the outcome to the
 * subclass through onPaySuccess or onPayFailed. The order id is kept in mOid, and the payment
 * helper calls back into this activity. On success, changeOrderState asks the server to update the
 * order before onPaySuccess runs. A price of zero or less skips the payment helper and goes
 * straight to changeOrderState.
 */
package com.rennoro.nuts.ui.act.base;

import com.galvavio.easyui.util.EasyLog;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.util.alipay.AlipayUtil;
import com.rennoro.nuts.util.wxpay.WxpayUtil;

public abstract class BasePayAct extends BaseAct implements AlipayUtil.ExecuteCallback, WxpayUtil.ExecuteCallback {

    /**
     * Both pay methods set this before anything else, because the success callbacks carry no order
     * and changeOrderState reads the id from here.
     */
    private String mOid;

    public abstract void onPaySuccess();

    public abstract void onPayFailed();

    protected void doAlipay(OrderModel order) {
        mOid = order.getId();
        if (order.getPrice() <= 0) {
            changeOrderState();
        } else {
            AlipayUtil alipayUtil = new AlipayUtil(this, this);
            String productName;
            // order type: 1 activity, 0 goods, 3 column, otherwise live
            if (order.getType() == 1) {
                productName = order.getActivity().getTitle();
            } else if (order.getType() == 0) {
                productName = order.getGoods().getTitle();
            } else if (order.getType() == 3) {
                productName = order.getColumn().getName();
            } else {
                productName = order.getLive().getTitle();
            }

            // The amount is price times quantity, so a price of 20 with quantity 3 sends the
            // String.valueOf of 60. The same title fills both text arguments.
            alipayUtil.pay(order.getId(), productName, productName, String.valueOf(order.getPrice() * order.getQuantity()));
        }
    }

    protected void doWechatPay(OrderModel order) {
        mOid = order.getId();
        if (order.getPrice() <= 0) {
            changeOrderState();
        } else {
            WxpayUtil.getInstance().pay(this, order, this);
        }
    }

    private void changeOrderState() {
        // The progress bar stays up until the server replies; then it is closed and the subclass
        // is told the payment succeeded.
        DialogUtil.getInstance().startProgressBar(this);
        NutsLoading.getInstance().changeOrderStatus(getApplicationContext(), mOid, 2, new RequestCallback() {
            @Override
            public void requestCallBack(boolean isLocal, int status, Object data, String msg) {
                DialogUtil.getInstance().closeProgressBar();
                onPaySuccess();
            }
        });
    }

    @Override
    public void onAlipaySuccess() {
        EasyLog.d("======pay=====", "Success");
        changeOrderState();
    }

    @Override
    public void onAlipayFail() {
        EasyLog.d("======pay=====", "Fail");
        NutsToastUtil.toast(this, "支付失败");
        onPayFailed();
    }

    @Override
    public void onWechatPaySuccess() {
        EasyLog.d("======pay=====", "Success2222");
        changeOrderState();
    }

    @Override
    public void onWechatPayFail() {
        EasyLog.d("======pay=====", "Fail22222");
        NutsToastUtil.toast(this, "支付失败");
        onPayFailed();
    }
}
