/*
 * Shows a sign-up form for one event. The event record is loaded locally using the "id" intent
 * extra, and its name, time, price, capacity, address and rule links fill the header. Gender comes
 * from a two-item picker, and a separate button asks the server to send a verification code to the
 * entered mobile number. Submit checks the fields in a fixed order, then posts an order request
 * with the event id, price, form values and code. On success the confirmation screen opens with
 * the new order id and this screen finishes. Soft-keyboard events from the root ResizeLayout
 * resize a spacer view, which never drops below a minimum height.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.BadRequestErrorMessage;
import com.rennoro.nuts.entity.Config;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.PostAddActivityOrderRequest;
import com.rennoro.nuts.request.SendApplyActivityValidateCodeRequest;
import com.rennoro.nuts.ui.widget.ResizeLayout;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.MySpannableStringUtils;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;

import java.util.ArrayList;

/**
 * 报名活动
 */
public class JoinActivityActivity extends BaseActivity implements ResizeLayout.OnResizeListener {

    //region 局部变量
    private ActivityManager mActivityManager = new ActivityManager();
    /**
     * Event record loaded in initData; the submit listener reads it again for its id and price.
     */
    private Activity mActivity;
    private String mActivityId;

    /**
     * Reports soft-keyboard show and hide to this class once onCreate registers the listener.
     */
    private ResizeLayout mRootView;
    private View mSpacingView;
    /**
     * Pixel floor for the spacer height, derived from 110dp in onCreate; setSpacingViewHeight
     * never sets a smaller height.
     */
    private int mMinSpacingViewHeight;

    //endregion

    //region 界面组件

    TextView mActivityName;

    TextView mTimeTv;

    TextView mPriceTv;

    TextView mMaxAttendeesTv;

    TextView mAddressTv;

    TextView mSubmitTv;

    EditText mNameEt;

    TextView mSexEt;

    EditText mAgeEt;

    EditText mMobileNumEt;

    EditText mValidateCodeEt;

    TextView mSendValidateCodeTv;

    TextView mRuleTv;

    EditText mMemoEt;

    //endregion

    //region 操作变量
    String mName;
    /**
     * Form values are trimmed on each click and overwritten by the next one. mMobile is written by
     * both the send-code listener and the submit listener.
     */
    String mGender;
    String mMobile;
    String mCode;
    int mAge;
    String mMemo;
    //endregion

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_join_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Computed before the resize listener is registered, since setSpacingViewHeight compares
        // every height against it.
        mMinSpacingViewHeight = DensityUtil.dip2px(this, 110);

        // Views must be bound first, because the resize listener is set on mRootView and initData
        // writes into the text views.
        initViews();
        mRootView.setOnResizeListener(this);
        initData();
        initListeners();
    }

    private void initViews() {
        mRootView = (ResizeLayout) findViewById(R.id.rootView);
        mSpacingView = findViewById(R.id.spacingView);
        mActivityName = (TextView) findViewById(R.id.activityName);
        mTimeTv = (TextView) findViewById(R.id.timeTv);
        mPriceTv = (TextView) findViewById(R.id.priceTv);
        mMaxAttendeesTv = (TextView) findViewById(R.id.maxAttendeesTv);
        mAddressTv = (TextView) findViewById(R.id.addressTv);
        mSubmitTv = (TextView) findViewById(R.id.submitTv);
        mNameEt = (EditText) findViewById(R.id.nameEt);
        mSexEt = (TextView) findViewById(R.id.sexEt);
        mAgeEt = (EditText) findViewById(R.id.ageEt);
        mMobileNumEt = (EditText) findViewById(R.id.mobileNumEt);
        mValidateCodeEt = (EditText) findViewById(R.id.validateCodeEt);
        mSendValidateCodeTv = (TextView) findViewById(R.id.sendValidateCodeTv);
        mRuleTv = (TextView) findViewById(R.id.ruleTv);
        mMemoEt = (EditText) findViewById(R.id.memoEt);

    }

    private void initData() {
        // The event id arrives under the "id" extra, and the record is then read from
        // ActivityManager rather than fetched over the network.
        mActivityId = getIntent().getStringExtra("id");
        mActivity = mActivityManager.load(mActivityId);
        mActivityName.setText(mActivity.getName());
        mTimeTv.setText(getString(R.string.activity_time_prefix,
                DateTimeFormater.timeForActivityTime(mActivity.getSt(), mActivity.getEt())));
        // A price of zero or less shows a fixed free-admission label. Any positive price, e.g. 50,
        // goes through the price format resource instead.
        if (mActivity.getPrice() <= 0) {
            mPriceTv.setText("门票: 免费");
        } else {
            mPriceTv.setText(getString(R.string.activity_price_prefix, mActivity.getPrice()));
        }
        mMaxAttendeesTv.setText(getString(R.string.activity_max_attendees_prefix, mActivity.getMaxAttendees()));
        mAddressTv.setText(getString(R.string.activity_place_prefix, mActivity.getAddress()));
        // LinkMovementMethod makes the clickable spans built by parsePrivacyAndRule respond to
        // taps.
        mRuleTv.setMovementMethod(LinkMovementMethod.getInstance());
        MySpannableStringUtils.parsePrivacyAndRule(this, mActivity.getPrivacyUrl(), mRuleTv);
    }

    private void initListeners() {
        mSexEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed before the picker appears, and a new picker is built on
                // every click.
                SoftKeyboardUtil.closeSoftKeyboard(JoinActivityActivity.this);
                ArrayList<String> items = new ArrayList<>();
                items.add("男");
                items.add("女");
                OptionsPickerView pickerView = new OptionsPickerView(JoinActivityActivity.this);
                pickerView.setTitle("选择性别");
                pickerView.setPicker(items);
                pickerView.setCyclic(false);
                pickerView.setCancelable(true);
                pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int optionsPrimary, int optionsSecond, int optionsThird) {
                        // Index 0 maps to male and 1 to female, matching the order in which the
                        // items were added; any other index leaves the text unchanged.
                        if (optionsPrimary == 0) {
                            mSexEt.setText("男");
                        } else if (optionsPrimary == 1) {
                            mSexEt.setText("女");
                        }
                    }
                });
                pickerView.show();
            }
        });

        mSendValidateCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a blank number is rejected here; no format check is made before the request
                // is queued.
                mMobile = mMobileNumEt.getText().toString().trim();
                if (StringUtil.isBlank(mMobile)) {
                    ToastUtil.showMessage(MyApp.getContext(), "请输入手机号");
                    mMobileNumEt.requestFocus();
                } else {
                    // The progress bar stays up until onFailure or onSuccess closes it.
                    startProgressBar(R.string.common_waiting);
                    HttpClient.addAsyncRequest(new SendApplyActivityValidateCodeRequest(MyApp.getContext(),
                            mMobile, new ExecuteCallback<Void>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onFailure(boolean isPreHandled, String content, Throwable error) {
                            closeProgressBar();
                            ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                        }

                        @Override
                        public void onSuccess(Void aVoid) {
                            closeProgressBar();
                            ToastUtil.showMessage(MyApp.getContext(), R.string.send_apply_activity_code_success);
                        }
                    }));
                }
            }
        });

        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs name, gender, age, mobile, then code, and stops at the first
                // failure, focusing that field and showing a toast.
                mName = mNameEt.getText().toString().trim();
                mGender = mSexEt.getText().toString().trim();
                mMobile = mMobileNumEt.getText().toString().trim();
                mCode = mValidateCodeEt.getText().toString().trim();

                if (StringUtil.isBlank(mName)) {
                    mNameEt.requestFocus();
                    ToastUtil.showMessage(MyApp.getContext(), "请输入姓名");
                } else if (StringUtil.isBlank(mGender)) {
                    mSexEt.requestFocus();
                    ToastUtil.showMessage(MyApp.getContext(), "请输入性别");
                } else {
                    // mAge is reset first so a failed parse never leaves an older value. Text like
                    // "25" gives 25, while empty text or "abc" throws and aborts the submit; a
                    // negative number such as "-3" parses and passes.
                    mAge = 0;
                    try {
                        mAge = Integer.parseInt(mAgeEt.getText().toString().trim());
                    } catch (Exception e) {
                        mAgeEt.requestFocus();
                        ToastUtil.showMessage(MyApp.getContext(), "请输入年龄");
                        return;
                    }

                    if (StringUtil.isBlank(mMobile)) {
                        mMobileNumEt.requestFocus();
                        ToastUtil.showMessage(MyApp.getContext(), "请输入手机号");
                    } else if (StringUtil.isBlank(mCode)) {
                        mValidateCodeEt.requestFocus();
                        ToastUtil.showMessage(MyApp.getContext(), "请输入验证码");
                    } else {
                        // The memo is optional and is sent even when empty.
                        mMemo = mMemoEt.getText().toString().trim();
                        startProgressBar(R.string.common_waiting);
                        HttpClient.addAsyncRequest(new PostAddActivityOrderRequest(
                                JoinActivityActivity.this,
                                mActivity.getId(),
                                mActivity.getPrice(),
                                1,
                                mName,
                                mMobile,
                                mAge,
                                mGender,
                                mCode,
                                mMemo,
                                new ExecuteCallback<Order>() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onFailure(boolean isPreHandled, String content, Throwable error) {
                                        closeProgressBar();
                                        // When isUnauthorized reports true, auto-login is
                                        // turned off and the sign-in screen opens. The work is
                                        // posted to MyApp.globalHandler.
                                        if (NetUtils.isUnauthorized(error)) {
                                            MyApp.globalHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The stored config is changed and saved before the
                                                    // sign-in screen starts, so auto-login is already
                                                    // off when it opens.
                                                    ConfigManager configManager = ConfigManager.getInstance();
                                                    Config config = configManager.loadSingle();
                                                    config.setIsAutoLogin(false);
                                                    configManager.saveSingle(config);
                                                    Intent nextIntent = new Intent(MyApp.getContext(), SignInActivity.class);
                                                    // The start goes through the application context
                                                    // rather than this activity, and Android requires
                                                    // FLAG_ACTIVITY_NEW_TASK in that case.
                                                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    MyApp.getContext().startActivity(nextIntent);

                                                }
                                            });
                                        } else if (!NetUtils.isNetEnabled()) {
                                            // Reached only when the error is not unauthorized.
                                            // With the network off, the no-network message is
                                            // shown instead of anything from the response body.
                                            ToastUtil.showMessage(MyApp.getContext(), R.string.have_no_work);
                                        } else if (NetUtils.isBadRequest(error)) {
                                            try {
                                                Gson gson = new Gson();
                                                // The body is parsed as JSON into
                                                // BadRequestErrorMessage. A msg of
                                                // "activity_code_failed" shows a wrong-code toast
                                                // and "over_max_attendees" shows a sign-up-limit
                                                // toast. Any other non-blank msg shows the generic
                                                // failure, a null or blank msg shows nothing, and a
                                                // parse exception falls to the catch below.
                                                BadRequestErrorMessage badRequestErrorMessage = gson.fromJson(content, BadRequestErrorMessage.class);
                                                if (badRequestErrorMessage != null && !StringUtil.isBlank(badRequestErrorMessage.getMsg())) {
                                                    if (badRequestErrorMessage.getMsg().equals("activity_code_failed")) {
                                                        ToastUtil.showMessage(MyApp.getContext(), "验证码错误");
                                                    } else if (badRequestErrorMessage.getMsg().equals("over_max_attendees")) {
                                                        ToastUtil.showMessage(MyApp.getContext(), "报名人数达到上限");
                                                    } else {
                                                        ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                                            }
                                        } else {
                                            ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Order order) {
                                        closeProgressBar();
                                        Intent intent = new Intent();
                                        // The new order's id is handed to
                                        // ConfirmJoinActivityActivity under the same "id" key this
                                        // screen reads.
                                        intent.putExtra("id", order.getId());
                                        intent.setClass(JoinActivityActivity.this, ConfirmJoinActivityActivity.class);
                                        startActivity(intent);
                                        // Finishing removes this form from the back stack, so
                                        // leaving the confirmation screen does not return to it.
                                        finish();
                                        // The slide animation is applied after both startActivity
                                        // and finish have been called.
                                        ActivityAnimator.startSlideAnimation(JoinActivityActivity.this);
                                    }
                                }));
                    }
                }
            }
        });
    }

    @Override
    public void onSoftKeyboardShow(int softKeyboardHeight) {
        // The spacer takes the reported keyboard height, clamped to the minimum by
        // setSpacingViewHeight.
        setSpacingViewHeight(softKeyboardHeight);
    }

    @Override
    public void onSoftKeyboardHide(int softKeyboardHeight) {
        // Hiding resets the spacer to its minimum, whatever height is reported.
        setSpacingViewHeight(mMinSpacingViewHeight);
    }

    @Override
    public void onSoftKeyboardChangeHeight(int softKeyboardHeight) {
    }

    /**
     * Clamps to mMinSpacingViewHeight: with a minimum of 220 px, a 600 px request sets 600 and a
     * 150 px request sets 220. The cast requires the spacer's parent to be a RelativeLayout, and
     * setLayoutParams is what applies the new height.
     */
    private void setSpacingViewHeight(int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSpacingView.getLayoutParams();
        if (height < mMinSpacingViewHeight) {
            params.height = mMinSpacingViewHeight;
        } else {
            params.height = height;
        }
        mSpacingView.setLayoutParams(params);
    }

}
