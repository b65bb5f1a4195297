/*
 * Shows the outcome of paying for an activity. It loads the order locally by the "id" extra, fills
 * in the activity's end time, the activity name and the order's ticket number, and closes when OK
 * is tapped.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.OrderManager;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.util.DateTimeFormater;

public class PayActivityResultActivity extends BaseActivity {

    TextView mDateTv, mTitleTv, mNoTv, mOkTv;
    String mId;
    Order mOrder;
    OrderManager mOrderManager = new OrderManager();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_pay_activity_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before initData, because initData writes into the views it finds.
        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        this.mDateTv = (TextView) findViewById(R.id.dateTv);
        this.mTitleTv = (TextView) findViewById(R.id.titleTv);
        this.mNoTv = (TextView) findViewById(R.id.noTv);
        this.mOkTv = (TextView) findViewById(R.id.okTv);
    }

    private void initData() {
        this.mId = getIntent().getStringExtra("id");
        // The order must already be stored locally. PayActivity passes its id here after the
        // status update succeeds.
        this.mOrder = mOrderManager.load(mId);
        this.mDateTv.setText(DateTimeFormater.timeForActivityEndTime(this.mOrder.getActivity().getEt()));
        this.mTitleTv.setText(this.mOrder.getActivity().getName());
        // The ticket number is shown after the literal prefix "NO.".
        this.mNoTv.setText("NO." + this.mOrder.getTicketNo());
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
