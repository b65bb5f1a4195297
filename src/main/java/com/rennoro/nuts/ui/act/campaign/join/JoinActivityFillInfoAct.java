/*
 * Shows the order-confirmation step for signing up to an event and turns it into a paid order.
 * onCreate reads the event model and a session item from the intent; initWidget fills the summary,
 * copies the ticket-kind price into the item, prefills the phone and preselects WeChat pay. The
 * SMS-code button follows the phone text except while a countdown runs, tracked by mIsCountDown.
 * submitOrder sends the item, ticket kind, SMS code and phone, and on success saves the order id
 * and hands the order to the inherited payment for the chosen method. A successful payment closes
 * this screen with RESULT_OK and opens the detail page for that order.
 */
package com.rennoro.nuts.ui.act.campaign.join;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityItem;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.ActivityTicket;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BasePayAct;
import com.rennoro.nuts.ui.act.me.campaignorder.ActivityOrderDetailAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.ui.util.SmsCodeUtil;
import com.rennoro.nuts.util.FormatUtil;
import com.rennoro.nuts.util.PreferencesUtils;
import com.rennoro.nuts.util.TimeUtil;
import com.rennoro.nuts.util.UMengEvent;
import com.rennoro.nuts.util.VerificationUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报名活动 填写报名信息 页面
 */

public class JoinActivityFillInfoAct extends BasePayAct {
    @BindView(R.id.join_activity_fill_img)
    ImageView mJoinActivityFillImg;
    @BindView(R.id.join_activity_fill_name)
    TextView mJoinActivityFillName;
    @BindView(R.id.join_activity_fill_time)
    TextView mJoinActivityFillTime;
    @BindView(R.id.join_activity_fill_clock)
    TextView mJoinActivityFillClock;
    @BindView(R.id.join_activity_fill_kind)
    TextView mJoinActivityFillKind;
    @BindView(R.id.join_activity_fill_price)
    TextView mJoinActivityFillPrice;
    @BindView(R.id.join_activity_fill_unit_price)
    TextView mJoinActivityFillUnitPrice;
    @BindView(R.id.join_activity_fill_wechat_pay)
    FrameLayout mJoinActivityFillWechatPay;
    @BindView(R.id.join_activity_fill_alipay)
    FrameLayout mJoinActivityFillAlipay;
    @BindView(R.id.join_activity_fill_confirm_btn)
    FrameLayout mJoinActivityFillConfirmBtn;
    @BindView(R.id.join_activity_fill_phone_num)
    EditText mJoinActivityFillPhoneNum;
    @BindView(R.id.join_activity_fill_get_sms_code)
    TextView mJoinActivityFillGetSmsCode;
    @BindView(R.id.join_activity_fill_sms_code)
    EditText mJoinActivityFillSmsCode;
    @BindView(R.id.pay_style_list)
    LinearLayout pay_style_list;
    @BindView(R.id.pay_style_txt)
    TextView pay_style_txt;

    /**
     * Event model passed in under "activity"; its session, ticket kind and buy count drive the
     * summary text.
     */
    private ActivityModel mActivity;
    private boolean mIsCountDown;
    /**
     * Chosen payment, 2 for WeChat and 1 for Alipay, set only by the pay buttons; pay ignores any
     * other value, including the initial 0.
     */
    private int mPayMethod;
    /**
     * Filled by a successful submitOrder and read by onPaySuccess to open that order's detail
     * page.
     */
    private String orderId;
    /**
     * Session item sent with the order; initWidget writes the unit price into it, so initWidget
     * must run before submitOrder.
     */
    private ActivityItem        item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getExtra("activity", new ActivityModel());
        // Both extras fall back to fresh empty models when missing.
        item = getExtra("ActivityItem", new ActivityItem());
        if (mActivity == null) {
            finish();
        } else {
            setContentView(R.layout.act_join_activity_fill_info);
        }
    }

    @Override
    protected void setHeader() {
        setTitle("确认订单");
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        ImageLoading.getInstance().loadMediumImage(this, mJoinActivityFillImg, mActivity.getCoverImg());
        mJoinActivityFillName.setText(mActivity.getTitle());
        if (mActivity.getItems().size() > 1) {
            mJoinActivityFillTime.setText(mActivity.getSession().getTitle() + " " + mActivity.getSession().getTime());
        } else {
            boolean isSameDay = TimeUtil.isSameDay(mActivity.getSt(), mActivity.getEt());
            mJoinActivityFillTime.setText("全场 " + mActivity.getStartTime() + "-" + (isSameDay ? mActivity.getHourEndTime() : mActivity.getEndTime()));
        }
        // Session and ticket kind are read without null checks, so the passed model must carry
        // both.
        ActivityItem session = mActivity.getSession();
        mJoinActivityFillTime.setText("场次：" + session.getTitle());
        mJoinActivityFillClock.setText("时间：" + session.getTime());
        ActivityTicket kind = mActivity.getKind();
        mJoinActivityFillKind.setText("票种：" + kind.getTitle());
        float price = kind.getPrice();  //单价 无人数
        // Copied into item so the order built in submitOrder carries the selected kind's unit
        // price.
        item.setPrice(price);
        String singlePrice = ResourceUtil.getString(R.string.price, FormatUtil.formatThousandsSeparator(price));
        // Example: a kind price of 25.0 and a buy count of 3 give the formatted unit price
        // followed by " x 3", and the total line below receives 25.0 * 3 = 75.0.
        mJoinActivityFillUnitPrice.setText(singlePrice + " x " + mActivity.getBuyNum());
        mJoinActivityFillPrice.setText(ResourceUtil.getString(R.string.price_num, mActivity.getKind().getPrice() * mActivity.getBuyNum()));

        // These checks use the selected ticket kind's price, which is what is charged. The price text is
        // removed with GONE, while the pay-style views use INVISIBLE and so keep their space in
        // the layout.
        mJoinActivityFillPrice.setVisibility(price == 0 ? View.GONE : View.VISIBLE);
        pay_style_txt.setVisibility(price == 0 ? View.INVISIBLE : View.VISIBLE);
        pay_style_list.setVisibility(price == 0 ? View.INVISIBLE : View.VISIBLE);


        // Prefills the logged-in phone only when one exists; otherwise the field stays empty.
        String phone = UserModel.getLoginPhone();
        if (!CheckTool.isEmpty(phone)) {
            mJoinActivityFillPhoneNum.setText(phone);
        }
        // callOnClick runs the WeChat branch of onClick, so WeChat is selected and mPayMethod is 2
        // before the user picks anything.
        mJoinActivityFillWechatPay.callOnClick();
        // Starts disabled; afterPhoneNumChanged enables it on later edits of the phone field.
        mJoinActivityFillGetSmsCode.setEnabled(false);
    }

    @Override
    protected void setWidgetState() {

    }

    @OnClick({R.id.join_activity_fill_wechat_pay, R.id.join_activity_fill_alipay,
            R.id.join_activity_fill_confirm_btn, R.id.join_activity_fill_get_sms_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_activity_fill_wechat_pay:
                // The two pay buttons are toggled together so exactly one shows as selected.
                mJoinActivityFillAlipay.setSelected(false);
                mJoinActivityFillWechatPay.setSelected(true);
                mPayMethod = 2;
                break;
            case R.id.join_activity_fill_alipay:
                mJoinActivityFillAlipay.setSelected(true);
                mJoinActivityFillWechatPay.setSelected(false);
                mPayMethod = 1;
                break;
            case R.id.join_activity_fill_confirm_btn:
                // Only the phone format is checked here; the SMS code field is sent as typed.
                if (VerificationUtil.checkPhoneNum(mJoinActivityFillPhoneNum.getText().toString().trim())) {
                    submitOrder();
                } else {
                    NutsToastUtil.toast(JoinActivityFillInfoAct.this, "请输入正确的手机号码");
                }
                break;
            case R.id.join_activity_fill_get_sms_code:
                if (VerificationUtil.checkPhoneNum(mJoinActivityFillPhoneNum.getText().toString().trim())) {
                    // create may return null; then no countdown runs and the button keeps its
                    // state, but the code request below is still sent.
                    SmsCodeUtil smsCode = SmsCodeUtil.create(mJoinActivityFillGetSmsCode, 60);
                    if (smsCode != null) {
                        smsCode.setStateChangeListener(new SmsCodeUtil.OnStateChangeListener() {
                            @Override
                            public void onFinish() {
                                // Ends the lock and re-enables the button only if the phone field
                                // still has text.
                                mIsCountDown = false;
                                mJoinActivityFillGetSmsCode.setEnabled(!TextUtils.isEmpty(mJoinActivityFillPhoneNum.getText().toString().trim()));
                            }
                        });
                        // Set before start so phone edits during the countdown cannot re-enable
                        // the button.
                        mIsCountDown = true;
                        smsCode.start();
                    }
                    NutsLoading.getInstance().smsCodeActivity(this,
                            mJoinActivityFillPhoneNum.getText().toString().trim(), new RequestCallback() {
                                @Override
                                public void requestCallBack(boolean localData, int code, Object result, String err) {
                                    // A 404 means no user exists for that phone; success and
                                    // network errors show nothing here, and any other code shows a
                                    // generic failure toast.
                                    if (404 == code) {
                                        NutsToastUtil.toast(JoinActivityFillInfoAct.this, "用户不存在");
                                    } else if (NutsRequest.REQUEST_OK != code && code != NutsRequest.NET_ERROR) {
                                        NutsToastUtil.toast(JoinActivityFillInfoAct.this, "请求验证码失败");
                                    }
                                }
                            });
                } else {
                    NutsToastUtil.toast(JoinActivityFillInfoAct.this, "请输入正确的手机号码");
                }
                break;
        }
    }

    private void submitOrder() {
        String phoneNum = mJoinActivityFillPhoneNum.getText().toString().trim();
        // The progress dialog opened here is closed first in the callback, whatever the result.
        DialogUtil.getInstance().startProgressBar(this);
        NutsLoading.getInstance().submitOrder(getApplicationContext(), OrderModel.createOrder(item, mActivity.getKind()),
                mJoinActivityFillSmsCode.getText().toString().trim(), phoneNum, null, new RequestCallback<OrderModel>() {
                    @Override
                    public void requestCallBack(boolean localData, int resultCode, OrderModel data, String errMsg) {
                        DialogUtil.getInstance().closeProgressBar();
                        // Success needs both a 200 code and a non-null order; anything else takes
                        // the error branch.
                        if (200 == resultCode && data != null) {
                            NutsToastUtil.toast(getTopActivity(), "订单提交成功");
                            orderId = data.getId();
                            // Stores the order's default password under "defaultPwd" in
                            // preferences before payment starts.
                            PreferencesUtils.putPreferences("defaultPwd", data.getDefaultPassword());
                            pay(data);
                        } else {
                            try {
                                // The error body is expected to be JSON with a "message" key. If
                                // it is not, the JSONException is caught and a generic failure
                                // toast is shown.
                                String message = new JSONObject(errMsg).getString("message");
                                NutsToastUtil.toast(JoinActivityFillInfoAct.this, message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                NutsToastUtil.toast(JoinActivityFillInfoAct.this, "订单提交失败");
                            }
                        }
                    }
                });
    }

    private void pay(OrderModel data) {
        // Dispatches on mPayMethod; with no matching case no payment starts.
        switch (mPayMethod) {
            case 2:
                doWechatPay(data);
                break;
            case 1:
                doAlipay(data);
                break;
        }
    }

    @OnTextChanged(value = R.id.join_activity_fill_phone_num, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterPhoneNumChanged() {
        // Runs after every edit of the phone field; during a countdown it leaves the button alone
        // so the timer keeps control of it.
        if (!mIsCountDown) {
            mJoinActivityFillGetSmsCode.setEnabled(!TextUtils.isEmpty(mJoinActivityFillPhoneNum.getText().toString().trim()));
        }
    }

    @Override
    public void onPayFailed() {

    }

    @Override
    public void onPaySuccess() {
        // Records a purchase event with the event's id and title.
        UMengEvent.onEvent(getApplicationContext(), "Purchase_Activity", "targetId", mActivity.getId(), "title", mActivity.getTitle());
        // RESULT_OK tells the caller the sign-up was paid; finish comes before startActivity, yet
        // the detail page still opens because finish only schedules this screen's removal.
        setResult(RESULT_OK);
        finish();
        // The detail page receives the saved order id plus three flags all set to true.
        Intent intent = new Intent(getApplicationContext(), ActivityOrderDetailAct.class);
        intent.putExtra("id", orderId);
        intent.putExtra("flag", true);
        intent.putExtra("extra_show_calendar", true);
        intent.putExtra("extra_info", true);
        startActivity(intent);
    }
}
