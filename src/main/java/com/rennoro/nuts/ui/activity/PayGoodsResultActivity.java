/*
 * Shows the outcome of a goods purchase. It loads the order locally by the "id" extra and displays
 * the goods' first image and name, the order price, a status line, and the recipient name, mobile
 * and address. Tapping OK closes the screen. onCreate finds the views first, then fills them, then
 * wires the button.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.OrderManager;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;

public class PayGoodsResultActivity extends BaseActivity {

    private ImageView mImageIv;
    private TextView mTitleTv, mPriceTv, mOrderStatusTv, mNameTv, mMobileNumberTv, mAddressTv, mOkTv;
    private String mId;
    private Order mOrder;
    private OrderManager mOrderManager = new OrderManager();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_pay_goods_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        this.mImageIv = (ImageView) findViewById(R.id.imageIv);
        this.mTitleTv = (TextView) findViewById(R.id.titleTv);
        this.mPriceTv = (TextView) findViewById(R.id.priceTv);
        this.mOrderStatusTv = (TextView) findViewById(R.id.orderStatusTv);
        this.mNameTv = (TextView) findViewById(R.id.nameTv);
        this.mMobileNumberTv = (TextView) findViewById(R.id.mobileNumberTv);
        this.mAddressTv = (TextView) findViewById(R.id.addressTv);
        this.mOkTv = (TextView) findViewById(R.id.okTv);
    }

    private void initData() {
        this.mId = getIntent().getStringExtra("id");
        this.mOrder = mOrderManager.load(mId);
        // Only the first image is shown, center-cropped, so the goods needs at least one image;
        // get(0) is read directly.
        GlideUtils.getNetUrlBuilder(this)
                .load(new NetUrl(this.mOrder.getGoods().getImages().get(0).getUrl()))
                .centerCrop()
                .into(this.mImageIv);
        this.mTitleTv.setText(this.mOrder.getGoods().getName());
        // The price is shown as the raw String.valueOf of the order's price, with no currency
        // formatting.
        this.mPriceTv.setText(String.valueOf(this.mOrder.getPrice()));
        // The status line comes from the order_status string resource formatted with
        // OrderManager.getOrderFriendStatus for this order.
        this.mOrderStatusTv.setText(
                getString(R.string.order_status,
                        OrderManager.getOrderFriendStatus(
                                this.mOrder))
        );
        // Name, mobile and address are read from the order itself, not from the goods.
        this.mNameTv.setText(this.mOrder.getName());
        this.mMobileNumberTv.setText(this.mOrder.getMobile());
        this.mAddressTv.setText(this.mOrder.getAddress());
    }

    private void initListeners() {
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });
    }
}
