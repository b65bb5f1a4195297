/*
 * Shows an order confirmation screen for an event ticket, lets the user choose a ticket count and
 * a payment method, submits the order and hands it to payment. onCreate reads the activity and
 * item extras, and initWidget picks the session and ticket and switches between a free and a paid
 * layout. onViewClicked keeps mPeopleNum within seat and per-type limits and redraws amounts
 * through refreshPrice. createOrder checks time and capacity before submitOrder sends the order,
 * and a successful submit stores orderId and calls pay, which dispatches on mPayMethod;
 * onPaySuccess then uses orderId to open the order detail screen.
 */
package com.rennoro.nuts.ui.act.campaign.join;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennoro.nuts.R;
import com.rennoro.nuts.event.ActivityBuySuccess;
import com.rennoro.nuts.model.ActivityItem;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.ActivityTicket;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BasePayAct;
import com.rennoro.nuts.ui.act.me.campaignorder.ActivityOrderDetailAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.ui.util.ToastUtils;
import com.rennoro.nuts.util.FormatUtil;
import com.rennoro.nuts.util.PreferencesUtils;
import com.rennoro.nuts.util.UMengEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BasePayAct for getExtra, doAlipay and doWechatPay.
 */
public class JoinActivityConfirmAct extends BasePayAct {
    @BindView(R.id.activity_order_detail_loading_view)
    View mLoadingView;
    @BindView(R.id.activity_join_title)
    TextView activityJoinTitle;
    @BindView(R.id.activity_join_kind)
    TextView activityJoinKind;
    @BindView(R.id.activity_join_date)
    TextView activityJoinDate;
    @BindView(R.id.activity_join_address)
    TextView activityJoinAddress;
    @BindView(R.id.activity_join_num_left)
    ImageView activityJoinNumLeft;
    @BindView(R.id.activity_join_num)
    TextView activityJoinNum;
    @BindView(R.id.activity_join_num_right)
    ImageView activityJoinNumRight;
    @BindView(R.id.activity_join_price)
    TextView activityJoinPrice;
    @BindView(R.id.num_layout)
    LinearLayout numLayout;
    @BindView(R.id.activity_join_count)
    TextView activityJoinCount;
    @BindView(R.id.activity_join_free_num_left)
    ImageView activityJoinFreeNumLeft;
    @BindView(R.id.activity_join_free_num)
    TextView activityJoinFreeNum;
    @BindView(R.id.activity_join_free_num_right)
    ImageView activityJoinFreeNumRight;
    @BindView(R.id.activity_join_free_num_layout)
    LinearLayout activityJoinFreeNumLayout;
    @BindView(R.id.activity_join_free_layout)
    LinearLayout activityJoinFreeLayout;
    @BindView(R.id.activity_join_unfree_layout)
    LinearLayout activityJoinUnfreeLayout;
    @BindView(R.id.activity_join_money)
    TextView activityJoinMoney;
    @BindView(R.id.activity_join_pay_aili)
    TextView activityJoinPayAili;
    @BindView(R.id.activity_join_pay_wecaht)
    TextView activityJoinPayWecaht;
    @BindView(R.id.activity_join_pay_layout)
    RelativeLayout activityJoinPayLayout;
    @BindView(R.id.activity_join_message1)
    TextView activityJoinMessage1;
    @BindView(R.id.activity_join_message2)
    TextView activityJoinMessage2;
    @BindView(R.id.activity_join_message3)
    TextView activityJoinMessage3;
    @BindView(R.id.activity_join_msg4)
    TextView activityJoinMsg4;
    @BindView(R.id.activity_join_msg5)
    TextView activityJoinMsg5;
    @BindView(R.id.activity_join_msg6)
    TextView activityJoinMsg6;
    @BindView(R.id.activity_join_confirm_pay)
    TextView activityJoinConfirmPay;
    @BindView(R.id.activity_join_confirm)
    TextView activityJoinConfirm;

    /**
     * From the "ActivityItem" extra; its capacity and end time gate ticket counts and createOrder,
     * and its price and buy count are written before it is turned into the order.
     */
    private ActivityItem item;
    /**
     * The session and ticket stored on it in initWidget are what the click handlers and
     * submitOrder later read through getKind().
     */
    private ActivityModel mActivity;
    private boolean mIsCountDown;

    // 1 = Alipay, 2 = WeChat Pay
    private int mPayMethod;
    /**
     * Set when submitOrder succeeds and read by onPaySuccess to open the matching order.
     */
    private String orderId;
    /**
     * Ticket chosen in initWidget; its price drives the first amounts shown.
     */
    ActivityTicket kind;

    /**
     * Session price; above zero selects the paid layout, zero or below the free one.
     */
    float price1;
    /**
     * Ticket count, kept at 1 or more by the minus buttons.
     */
    private int mPeopleNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = getExtra("activity", new ActivityModel());
        item = getExtra("ActivityItem", new ActivityItem());
        // Views are inflated and bound only on the non-null path, so after finish() the bound
        // fields stay null.
        if (mActivity == null) {
            finish();
        } else {
            setContentView(R.layout.act_join_activity_confirm);
            // Fills the bound fields and wires onViewClicked; every method that touches a view
            // depends on this call.
            ButterKnife.bind(this);
        }
    }

    @Override
    protected void setHeader() {
        setTitle("订单确认");
        showTitleLine(true);
        setLeftDefaultBack();
    }

    @Override
    protected void initWidget() {
        activityJoinTitle.setText(mActivity.getTitle());

        final ActivityItem session = mActivity.getSession();
        // A session without a title counts as unselected: the first item and its first ticket are
        // used and written back to mActivity so later getKind() calls see that ticket. This needs
        // at least one item with at least one ticket, since get(0) throws on an empty list.
        if (session.getTitle() == null) {
            final ActivityItem session1 = mActivity.getItems().get(0);
            kind = session1.getActivityTickets().get(0);
            mActivity.setKind(kind);
            mActivity.setSession(session1);

            activityJoinDate.setText(session1.getTime());
            activityJoinKind.setText(session1.getActivityTickets().get(0).getTitle());
            activityJoinAddress.setText(mActivity.getAddr());
            int maxAttendees = session1.getMaxAttendees();
            int numAttendees = session1.getNumAttendees();
            // Shows sold over capacity, e.g. 12 sold of 50 gives "已出售12/50".
            activityJoinCount.setText("已出售" +numAttendees +"/" +maxAttendees);
            price1 = session1.getPrice();
        } else {
            activityJoinDate.setText(session.getTime());
            kind = mActivity.getKind();
            activityJoinKind.setText(kind.getTitle());
            activityJoinAddress.setText(mActivity.getAddr());
            int maxAttendees = session.getMaxAttendees();
            int numAttendees = session.getNumAttendees();
            activityJoinCount.setText("已出售" +numAttendees +"/" +maxAttendees);
            price1 = session.getPrice();

        }
        // The layout choice rests on the session price, while the amounts below use the ticket
        // price kind.getPrice().
        if (price1 > 0f) {
            activityJoinConfirm.setVisibility(View.GONE);
            activityJoinFreeLayout.setVisibility(View.GONE);
            activityJoinUnfreeLayout.setVisibility(View.VISIBLE);
            activityJoinPayLayout.setVisibility(View.VISIBLE);

            activityJoinFreeNum.setText(mPeopleNum+"");
            // Total for the current count; with mPeopleNum at 1 and a ticket price of 30.0 this
            // formats 30.0 into price_num.
            activityJoinMoney.setText(ResourceUtil.getString(R.string.price_num, mPeopleNum * kind.getPrice()));
            float price = kind.getPrice();
            // item holds the unit price here; refreshPrice later overwrites it with count times
            // price.
            item.setPrice(price);
            String priceStr = ResourceUtil.getString(R.string.price, FormatUtil.formatThousandsSeparator(price));
            activityJoinPrice.setText(priceStr);

            // Preselects WeChat Pay to match the mPayMethod value set next.
            activityJoinPayWecaht.setSelected(true);
            mPayMethod = 2;
            String reimburse = mActivity.getReimburse();
            String absenteeism = mActivity.getAbsenteeism();
            String subscribe = mActivity.getSubscribe();
            if (!TextUtils.isEmpty(reimburse)) {
                // Each non-empty note gets a leading asterisk colored by the font tag; a null or
                // empty note hides its line.
                String msg = "<font color=\"#E97544\">*</font>" + reimburse;
                activityJoinMsg4.setText(Html.fromHtml(msg));
                activityJoinMsg4.setVisibility(View.VISIBLE);
            } else {
                activityJoinMsg4.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(absenteeism)) {
                String msg = "<font color=\"#E97544\">*</font>" + absenteeism;
                activityJoinMsg5.setText(Html.fromHtml(msg));
                activityJoinMsg5.setVisibility(View.VISIBLE);
            } else {
                activityJoinMsg5.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(subscribe)) {
                String msg = "<font color=\"#E97544\">*</font>" + subscribe;
                activityJoinMsg6.setText(Html.fromHtml(msg));
                activityJoinMsg6.setVisibility(View.VISIBLE);
            } else {
                activityJoinMsg6.setVisibility(View.GONE);
            }
        } else {
            // Free path: the pay layout is hidden and the notes go to the message1 to message3
            // lines instead of msg4 to msg6.
            activityJoinFreeLayout.setVisibility(View.VISIBLE);
            activityJoinFreeLayout.setVisibility(View.VISIBLE);
            activityJoinUnfreeLayout.setVisibility(View.GONE);
            activityJoinPayLayout.setVisibility(View.GONE);

            // mPayMethod is 2 here as well, so a successful free order is still passed to
            // doWechatPay by pay().
            mPayMethod = 2;

            String reimburse = mActivity.getReimburse();
            String absenteeism = mActivity.getAbsenteeism();
            String subscribe = mActivity.getSubscribe();
            if (!TextUtils.isEmpty(reimburse)) {
                String msg = "<font color=\"#E97544\">*</font>" + reimburse;
                activityJoinMessage1.setText(Html.fromHtml(msg));
                activityJoinMessage1.setVisibility(View.VISIBLE);
            } else {
                activityJoinMessage1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(absenteeism)) {
                String msg = "<font color=\"#E97544\">*</font>" + absenteeism;
                activityJoinMessage2.setText(Html.fromHtml(msg));
                activityJoinMessage2.setVisibility(View.VISIBLE);
            } else {
                activityJoinMessage2.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(subscribe)) {
                String msg = "<font color=\"#E97544\">*</font>" + subscribe;
                activityJoinMessage3.setText(Html.fromHtml(msg));
                activityJoinMessage3.setVisibility(View.VISIBLE);
            } else {
            activityJoinMessage3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPayFailed() {

    }

    @Override
    public void onPaySuccess() {
        // Reports the purchase with the activity id and title.
        UMengEvent.onEvent(getApplicationContext(), "Purchase_Activity",
                "targetId", mActivity.getId(),
                "title", mActivity.getTitle());

        // finish() only schedules the close, so the event post and the detail screen launch below
        // still run.
        setResult(RESULT_OK);
        finish();


        // Notifies EventBus subscribers that a purchase completed.
        EventBus.getDefault().post(new ActivityBuySuccess());

        Intent intent = new Intent(getApplicationContext(), ActivityOrderDetailAct.class);
        // orderId comes from the submitOrder callback; flag, extra_show_calendar and extra_info
        // are passed as true.
        intent.putExtra("id", orderId);
        intent.putExtra("flag",true);
        intent.putExtra("extra_show_calendar",true);
        intent.putExtra("extra_info",true);
        startActivity(intent);
    }

    @Override
    protected void setWidgetState() {
    }

    /**
     * The free and paid layouts each have their own minus and plus pair with the same limits, and
     * both confirm buttons lead to createOrder.
     */
    @OnClick({R.id.activity_join_free_num_left, R.id.activity_join_free_num_right, R.id.activity_join_pay_aili, R.id.activity_join_pay_wecaht, R.id.activity_join_num_left, R.id.activity_join_num_right, R.id.activity_join_confirm_pay, R.id.activity_join_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_join_free_num_left:
                // The count never drops below 1.
                if (mPeopleNum > 1) {
                    mPeopleNum--;
                    refreshPrice(mActivity.getKind());
                }
                break;
            case R.id.activity_join_free_num_right:
                // Type 3 refuses any increase, so the count stays at 1.
                if (mActivity.getType() == 3) {
                    ToastUtils.showToast("已达购买票数上限");
                    break;
                }
                // Type 2 caps the count at the ticket's getLimitAttendees.
                if (mActivity.getType() == 2) {
                    final ActivityTicket kind = mActivity.getKind();
                    double max = kind.getLimitAttendees();
                    if (mPeopleNum >= max) {
                        ToastUtils.showToast("名额不足");
                        break;
                    }
                }
                // Caps the count at seats left divided by seats per ticket, rounded down: max 50,
                // sold 47 and 2 per ticket gives floor(1.5) = 1, so at count 1 the plus is
                // refused. A zero getNumattendees yields infinity or NaN, and then this check
                // never blocks.
                if (mPeopleNum >= Math.floor((double) (item.getMaxAttendees() -
                        item.getNumAttendees()) / mActivity.getKind().getNumattendees())) {
                    ToastUtils.showToast("名额不足");
                    break;
                }
                mPeopleNum++;
                refreshPrice(mActivity.getKind());
                break;
            case R.id.activity_join_pay_aili:
                // The selected state sets how the two buttons look, and mPayMethod records the
                // choice for pay().
                activityJoinPayAili.setSelected(true);
                activityJoinPayWecaht.setSelected(false);

                mPayMethod = 1;
                break;
            case R.id.activity_join_pay_wecaht:
                activityJoinPayAili.setSelected(false);
                activityJoinPayWecaht.setSelected(true);

                mPayMethod = 2;
                break;
            case R.id.activity_join_confirm:
                createOrder();
                break;
            case R.id.activity_join_confirm_pay:
                createOrder();
                break;
            case R.id.activity_join_num_left:
                if (mPeopleNum > 1) {
                    mPeopleNum--;
                    refreshPrice(mActivity.getKind());
                }
                break;
            case R.id.activity_join_num_right:
                // Same checks as the free-layout plus button, with the cap message shown for type
                // 2.
                if (mActivity.getType() == 3) {
                    ToastUtils.showToast("已达购买票数上限");
                    break;
                }
                if (mActivity.getType() == 2) {
                    final ActivityTicket kind = mActivity.getKind();
                    double max = kind.getLimitAttendees();
                    if (mPeopleNum >= max) {
                        ToastUtils.showToast("已达购买票数上限");
                        break;
                    }
                }
                if (mPeopleNum >= Math.floor((double) (item.getMaxAttendees() -
                        item.getNumAttendees()) / mActivity.getKind().getNumattendees())) {
                    ToastUtils.showToast("名额不足");
                    break;
                }
                mPeopleNum++;
                refreshPrice(mActivity.getKind());
                break;
        }
    }

    /**
     * Stores count times ticket price in item, replacing the unit price set in initWidget, and
     * updates both count labels and the total, so either layout stays current; e.g. 3 tickets at
     * 25.0 store 75.0.
     */
    private void refreshPrice(ActivityTicket kind) {
        item.setPrice(mPeopleNum * kind.getPrice());
        activityJoinNum.setText(mPeopleNum+"");

        activityJoinFreeNum.setText(mPeopleNum+"");
        activityJoinMoney.setText(ResourceUtil.getString(R.string.price_num, mPeopleNum * kind.getPrice()));
    }

    /**
     * Returns without a message when the current time is past item's getEt() or the item is
     * exactly full, and shows a toast and stops when too few seats remain or a type 2 ticket is
     * already attended.
     */
    public void createOrder(){
        final long et = item.getEt();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis > et) {
            return;
        }

        int maxAttendees = item.getMaxAttendees();
        int numAttendees = item.getNumAttendees();
        // Only equality counts as full here; a sold count above capacity is caught by the next
        // check, since the difference is then negative.
        if (maxAttendees == numAttendees) {
            return;
        }
        final ActivityTicket kind = mActivity.getKind();
        // Compares raw seats with the requested count: 3 seats left and 4 requested shows the
        // toast.
        if ((maxAttendees - numAttendees)< mPeopleNum ) {
            ToastUtils.showToast("该票种人数已达上限");
            return;
        }
        /*限量购买*/
        if (mActivity.getType() == 2) {
            if (kind.isAttended()) {
                ToastUtils.showToast("您已购买过此门票，不能重复购买！");
                return;
            }
        }
        // The buy count goes on both models before submitOrder builds the order from item.
        mActivity.setBuyNum(mPeopleNum);
        item.setBuyNum(mPeopleNum);
        submitOrder();
    }

    private void submitOrder() {
        // The progress dialog is closed as the first step of the callback on either outcome.
        DialogUtil.getInstance().startProgressBar(this);
        // The order is built from item and the chosen ticket and sent with the logged-in phone
        // number.
        NutsLoading.getInstance().submitOrder(
                getApplicationContext(),
                OrderModel.createOrder(item, mActivity.getKind()),
                null,
                UserModel.getLoginPhone(),
                null,
                new RequestCallback<OrderModel>() {
                    @Override
                    public void requestCallBack(
                            boolean isFromCache, int statusCode, OrderModel object, String errMsg) {
                        DialogUtil.getInstance().closeProgressBar();
                        // Success needs both status 200 and a non-null order.
                        if (200 == statusCode && null != object) {
                            NutsToastUtil.toast(getTopActivity(), "订单提交成功");
                            // Kept for onPaySuccess, which opens this order's detail screen.
                            orderId = object.getId();
                            // Saves the order's default password under "defaultPwd" before payment
                            // starts.
                            PreferencesUtils.putPreferences("defaultPwd", object.getDefaultPassword());
                            pay(object);
                        } else {
                            // The error body is expected to be JSON with a "message" field. If it
                            // is not, the exception is printed and a general failure message is shown.
                            try {
                                JSONObject jsonObject = new JSONObject(errMsg);
                                String message = jsonObject.getString("message");
                                NutsToastUtil.toast(JoinActivityConfirmAct.this, message);
                            } catch (Exception e) {
                                e.printStackTrace();
                                NutsToastUtil.toast(JoinActivityConfirmAct.this, "订单提交失败");
                            }
                        }
                    }
                });
    }

    private void pay(OrderModel object) {
        // Any other value starts no payment; initWidget sets 2 in both of its branches.
        switch (mPayMethod){
            case 1:
                doAlipay(object);
                break;
            case 2:
                doWechatPay(object);
                break;
        }
    }
}
