/*
 * Runs payment for a goods order or an activity order, chosen by the "type" extra. For goods, a
 * new order is first posted to the server from the intent extras, and the pay dialog opens only
 * after that succeeds. For activities, the existing order is loaded locally by id and the dialog
 * opens at once. Alipay or WeChat Pay success posts an order status update, and its success opens
 * the matching result screen and closes this one. Every shown failure path finishes the activity,
 * most of them with a toast.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.OrderManager;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.PostAddGoodsOrderRequest;
import com.rennoro.nuts.request.PostUpdateOrderStatusRequest;
import com.rennoro.nuts.ui.dialog.PayDialog;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.ToastUtil;
import com.rennoro.nuts.util.alipay.AlipayUtil;
import com.rennoro.nuts.util.wxpay.WxpayUtil;

public class PayActivity extends BaseActivity {

    View mRootView;
    /**
     * These are the values of the "type" extra. Because getIntExtra defaults to 0, a missing extra
     * means TYPE_GOODS.
     */
    public static final int TYPE_GOODS = 0;
    public static final int TYPE_ACTIVITY = 1;

    AlipayUtil mAlipayUtil;

    String mId;
    int mType;
    /**
     * mOrder is set by the create-order response or the local load, then replaced by the
     * status-update response. pay and UpdateOrderStatus read it, so they run only after it is set.
     */
    Order mOrder;

    OrderManager mOrderManager = new OrderManager();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setCenterText(getString(R.string.title_pay_goods));

        // Alipay success takes the same status update as WeChat Pay. Alipay failure closes the
        // screen without a message.
        mAlipayUtil = new AlipayUtil(this, new AlipayUtil.ExecuteCallback() {
            @Override
            public void onAlipaySuccess() {
                UpdateOrderStatus();
            }

            @Override
            public void onAlipayFail() {
                finishWithAnimation();
            }
        });

        initViews();
        initData();
    }

    private void initViews() {
        this.mRootView = findViewById(R.id.rootView);
    }

    private void initData() {
        this.mId = getIntent().getStringExtra("id");
        this.mType = getIntent().getIntExtra("type", 0);
        // Any type other than TYPE_GOODS is handled as an activity order that already exists
        // locally.
        if (this.mType == TYPE_GOODS) {
            createGoodsOrder();
        } else {
            mOrder = mOrderManager.load(mId);
            pay();
        }
    }

    private void pay() {
        PayDialog dialog = new PayDialog(this);
        dialog.setListener(new PayDialog.PayDialogListener() {
            @Override
            public void onPayMethodSelected(int payMethod) {
                String name = "";
                // The goods or activity name is used as both the Alipay subject and body, and the
                // price is sent as text.
                if (mType == TYPE_GOODS) {
                    name = mOrder.getGoods().getName();
                } else {
                    name = mOrder.getActivity().getName();
                }
                // payMethod 0 selects Alipay, and every other value selects WeChat Pay.
                if (payMethod == 0) {
                    mAlipayUtil.pay(mOrder.getId(), name, name, String.valueOf(mOrder.getPrice()));
                } else {
                    WxpayUtil.getInstance().pay(PayActivity.this, mOrder.getId(), new WxpayUtil.ExecuteCallback() {
                        @Override
                        public void onWechatPaySuccess() {
                            UpdateOrderStatus();
                        }

                        @Override
                        public void onWechatPayFail() {
                            finishWithAnimation();
                            ToastUtil.showMessage(MyApp.getContext(), "支付失败");
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
                finishWithAnimation();
                ToastUtil.showMessage(MyApp.getContext(), "支付失败");
            }
        });
        dialog.show();
        // With cancel disabled, a back press does not dismiss the dialog.
        dialog.setCancelable(false);
    }

    private void createGoodsOrder() {
        Bundle bundle = this.getIntent().getExtras();
        // The goods order's price, recipient name, address and mobile come from the intent extras.
        float mPrice = bundle.getFloat("price");
        String mName = bundle.getString("name");
        String mAddress = bundle.getString("address");
        String mMobile = bundle.getString("mobile");
        ExecuteCallback<Order> callback = new ExecuteCallback<Order>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                ToastUtil.showMessage(MyApp.getContext(), "提交订单失败");
                finishWithAnimation();
            }

            @Override
            public void onSuccess(Order order) {
                mOrder = order;
                LogUtil.i("add order success");
                pay();
            }
        };
        // The "id" extra is sent as the goods id together with those extras. On success, the
        // returned order becomes mOrder before pay runs.
        HttpClient.addAsyncRequest(new PostAddGoodsOrderRequest(
                MyApp.getContext(), this.mId, mPrice,
                mName, mAddress, mMobile,
                callback)
        );
    }

    private void UpdateOrderStatus() {
        ExecuteCallback<Order> callback = new ExecuteCallback<Order>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                ToastUtil.showMessage(MyApp.getContext(), "修改订单状态失败");
                finishWithAnimation();
            }

            @Override
            public void onSuccess(Order order) {
                mOrder = order;
                LogUtil.i("update order success");
                // The result screen is chosen by type. Each one receives only the order id and
                // loads the order locally by it.
                if (mType == TYPE_GOODS) {
                    Intent intent = new Intent();
                    intent.putExtra("id", mOrder.getId());
                    intent.setClass(PayActivity.this, PayGoodsResultActivity.class);
                    PayActivity.this.startActivity(intent);
                    ActivityAnimator.startSlideAnimation(PayActivity.this);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", mOrder.getId());
                    intent.setClass(PayActivity.this, PayActivityResultActivity.class);
                    PayActivity.this.startActivity(intent);
                    ActivityAnimator.startSlideAnimation(PayActivity.this);
                }
                // Finishing here keeps the payment screen out of the back stack behind the result
                // screen.
                PayActivity.this.finish();
                ActivityAnimator.endSlideAnimation(PayActivity.this);
            }
        };
        // Both payment providers end here, using the id of the order that was created or loaded.
        HttpClient.addAsyncRequest(new PostUpdateOrderStatusRequest(MyApp.getContext(), mOrder.getId(), 2, callback));
    }
}
