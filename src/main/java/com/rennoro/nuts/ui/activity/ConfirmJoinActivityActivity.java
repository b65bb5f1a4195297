/*
 * Shows a summary of an order before the user joins an activity, then either confirms it directly
 * or sends the user on to payment. initData loads the order by the "id" intent extra and fills the
 * fields. A price of exactly zero changes the button text and makes a click send a status update.
 * Any other price makes the click open PayActivity. For a free order, the click shows a progress
 * bar and queues an async PostUpdateOrderStatusRequest; on success it opens the result screen and
 * finishes.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.OrderManager;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.PostUpdateOrderStatusRequest;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.MySpannableStringUtils;

public class ConfirmJoinActivityActivity extends BaseActivity {

    TextView mActivityNameTv, mNameTv, mGenderTv, mAgeTv, mMobileTv, mPriceTv, mRuleTv, mConfirmBt, mMemoTv;
    View mConfirmContainer;
    /**
     * Order id read from the "id" intent extra; it is the key passed to OrderManager.load.
     */
    String mId;
    /**
     * Loaded once in initData and read again by the click listener, so initData must run before
     * initListeners.
     */
    Order mOrder;
    OrderManager mOrderManager = new OrderManager();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_confirm_join_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        mActivityNameTv = (TextView) findViewById(R.id.activityNameTv);
        mNameTv = (TextView) findViewById(R.id.nameTv);
        mGenderTv = (TextView) findViewById(R.id.genderTv);
        mAgeTv = (TextView) findViewById(R.id.ageTv);
        mMobileTv = (TextView) findViewById(R.id.mobileTv);
        mPriceTv = (TextView) findViewById(R.id.priceTv);
        mConfirmContainer = findViewById(R.id.confirmContainer);
        mRuleTv = (TextView) findViewById(R.id.ruleTv);
        mConfirmBt = (TextView) findViewById(R.id.confirmBt);
        mMemoTv = (TextView) findViewById(R.id.memoTv);
        mRuleTv.setMovementMethod(LinkMovementMethod.getInstance());//使里面的可点击文字可以点击
    }

    private void initData() {
        //根据订单id获取对象
        mId = getIntent().getStringExtra("id");
        // The lines below dereference the result and its activity, so the id must resolve to an
        // order that has an activity.
        mOrder = mOrderManager.load(mId);

        mActivityNameTv.setText(mOrder.getActivity().getName());
        mNameTv.setText(mOrder.getName());
        mGenderTv.setText(mOrder.getGender());
        // Converted with String.valueOf; an int passed to TextView.setText would be taken as a
        // string resource id.
        mAgeTv.setText(String.valueOf(mOrder.getAge()));
        mMobileTv.setText(mOrder.getMobile());
        // A price counts as free only when its float value is exactly 0, e.g. 0.00 becomes 0.0F
        // and takes this branch, while 0.01 shows the price and keeps the default button text.
        if (mOrder.getPrice().floatValue() == 0.0F) {
            // 免费的活动
            mPriceTv.setText(null);
            //修改按钮文字
            mConfirmBt.setText(R.string.common_ok);
        } else {
            // The price object is passed to the confirm_price format string.
            mPriceTv.setText(getString(R.string.confirm_price, mOrder.getPrice()));
        }
        mMemoTv.setText(mOrder.getMemo());

        //设置规则Url
        MySpannableStringUtils.parsePrivacyAndRule(this, mOrder.getActivity().getPrivacyUrl(), mRuleTv);

    }

    private void initListeners() {
        mConfirmContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the zero-price test from initData, so the button's action matches the
                // label set there.
                if (mOrder.getPrice().floatValue() == 0.0F) {
                    //更新订单状态
                    startProgressBar(R.string.common_waiting);
                    // Sends the order with status value 2; the progress bar stays up until one of
                    // the callbacks below runs.
                    HttpClient.addAsyncRequest(new PostUpdateOrderStatusRequest(ConfirmJoinActivityActivity.this, mOrder, 2, new ExecuteCallback<Order>() {
                        @Override
                        public void onSuccess(Order resultBean) {
                            closeProgressBar();
                            //跳转到结果界面
                            Intent intent = new Intent(ConfirmJoinActivityActivity.this, PayActivityResultActivity.class);
                            // Passes the order id under the same "id" key this screen reads.
                            intent.putExtra("id", mOrder.getId());
                            startActivity(intent);
                            // Finishing removes this screen from the back stack before the slide
                            // animation plays.
                            finish();
                            //左右滑动动画
                            ActivityAnimator.startSlideAnimation(ConfirmJoinActivityActivity.this);
                        }

                        @Override
                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                            // On failure only the progress bar closes; the user stays here and can
                            // tap confirm again.
                            closeProgressBar();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
                }
                else {
                    //跳转到支付界面
                    Intent intent = new Intent(ConfirmJoinActivityActivity.this, PayActivity.class);
                    intent.putExtra("id", mOrder.getId());
                    // Besides the id, PayActivity receives a type extra of 1.
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                    // Passing 0 for both animations turns off the transition between this screen
                    // and PayActivity.
                    overridePendingTransition(0, 0);
                }
            }
        });
    }

}
