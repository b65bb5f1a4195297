/*
 * Handles login with a phone number and an SMS verification code. Typing enables the controls:
 * eleven characters in the phone field unlock the code button unless a countdown is running, and
 * six characters in the code field enable the login button. Tapping the code button validates the
 * number, starts an SmsCodeUtil countdown on the button and requests a code. Tapping login sends
 * the phone and code; if a user comes back, it records the login, posts a LoginEvent and finishes.
 * The phone watcher and the countdown share the mIsCountDown flag.
 */
package com.rennoro.nuts.ui.act.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.model.ErrorModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.SmsCodeUtil;
import com.rennoro.nuts.ui.util.ToastUtils;
import com.rennoro.nuts.util.VerificationUtil;

import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;

public class LoginWithPhoneAct extends BaseAct {

    @BindView(R.id.edit_verify_phone_et)
    EditText editVerifyPhoneEt;
    @BindView(R.id.edit_verify_pwd_et)
    EditText editVerifyPwdEt;
    @BindView(R.id.forget_pwd_get_sms_code)
    TextView forgetPwdGetSmsCode;
    @BindView(R.id.login_login_btn)
    TextView loginLoginBtn;
    @BindView(R.id.login_close_btn)
    ImageView loginCloseBtn;
    /**
     * True from the moment a countdown starts until its onFinish runs. The phone watcher reads it
     * so the code button is not re-enabled mid-countdown.
     */
    private boolean mIsCountDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_login_phone);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set. The @BindView fields stay null until then.
        ButterKnife.bind(this);
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void setWidgetState() {
        // This method uses the bound fields, so ButterKnife.bind must have run first.
        editVerifyPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled when the code reaches exactly six characters; this watcher
                // never disables it.
                if (s.toString().length() == 6) {
                    loginLoginBtn.setEnabled(true);
                }
            }
        });
        editVerifyPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reaching 11 characters only unlocks the code button, unless a countdown is running.
                // The full phone-number check runs on click, before any request is made.
                if (s.toString().length() == 11 && !mIsCountDown) {
                    forgetPwdGetSmsCode.setEnabled(true);
                    forgetPwdGetSmsCode.setClickable(true);
                    forgetPwdGetSmsCode.setBackgroundResource(R.drawable.bg_sms_get_code);
                    forgetPwdGetSmsCode.setTextColor(Color.parseColor("#B17752"));
                }
            }
        });
    }

    @Override
    protected void setHeader() {
        setLeftDefaultBack();
        setTitle("松果快捷登录", getResources().getColor(R.color.recommend_column_title_color));
    }

    @OnClick({R.id.login_close_btn, R.id.forget_pwd_get_sms_code, R.id.login_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_close_btn:
                break;
            case R.id.forget_pwd_get_sms_code:
                // The number is validated here, before getSmsCode is called. getSmsCode then
                // re-reads and trims the field itself.
                String phone = editVerifyPhoneEt.getText().toString().trim();
                if (!VerificationUtil.checkPhoneNum(phone)) {
                    NutsToastUtil.toast(getTopActivity(), "请输入正确的手机号");
                    return;
                }
               getSmsCode();

                break;
            case R.id.login_login_btn:
                // No length or format check is made here; the trimmed values go straight to login.
                String phoneNum = editVerifyPhoneEt.getText().toString().trim();
                String PwdCode = editVerifyPwdEt.getText().toString().trim();
                login(phoneNum, PwdCode);
                break;

        }
    }

public void login(String phone,String pwd){
    // A non-null UserModel means success. Otherwise the error is shown only when err is non-empty
    // and code is not NET_ERROR, so network failures end with no message.
    NutsLoading.getInstance().LoginWithPhone(this, phone,pwd, new RequestCallback<UserModel>() {
        @Override
        public void requestCallBack(boolean localData, int code, UserModel result, String err) {
            if (result != null) {
                // Order: the alias and the stored login user are set before LoginEvent is posted,
                // so subscribers see the new user. finish runs last.
                SampleApplicationLike.setAlias(result.getId());
                UserModel.updateLoginUser(result);
                EventBus.getDefault().post(new LoginEvent());
               finish();
            } else if (code != NutsRequest.NET_ERROR && !TextUtils.isEmpty(err)) {
                // err must hold JSON that matches ErrorModel; its err field is the text shown in
                // the toast.
                NutsToastUtil.toast(LoginWithPhoneAct.this, new Gson().fromJson(err, ErrorModel.class).getErr());
            }
        }
    });
}

    private void getSmsCode() {
        // create may return null. In that case there is no countdown and no button restyling, but
        // the code request below is still sent.
        SmsCodeUtil smsCodeUtil = SmsCodeUtil.create(forgetPwdGetSmsCode, 60);
        if (smsCodeUtil != null) {
            smsCodeUtil.setStateChangeListener(new SmsCodeUtil.OnStateChangeListener() {
                @Override
                public void onFinish() {
                    mIsCountDown = false;
                    forgetPwdGetSmsCode.setEnabled(true);
                    forgetPwdGetSmsCode.setBackgroundResource(R.drawable.bg_login_btn_normal);
                    forgetPwdGetSmsCode.setText("重新发送");
                    forgetPwdGetSmsCode.setTextColor(Color.WHITE);
                }
            });

            // The button is greyed and mIsCountDown is set before start, so the phone watcher
            // cannot re-enable the button while the countdown runs.
            forgetPwdGetSmsCode.setBackgroundResource(R.drawable.bg_calendar_btn);
            forgetPwdGetSmsCode.setText("获取验证码");
            forgetPwdGetSmsCode.setTextColor(Color.parseColor("#888888"));
            mIsCountDown = true;
            smsCodeUtil.start();
        }
        String phone = editVerifyPhoneEt.getText().toString().trim();
        NutsLoading.getInstance().smsCodePhone(this, phone, new RequestCallback() {
            @Override
            public void requestCallBack(boolean localData, int code, Object result, String err) {
                // Only 404 and 400 get specific messages. REQUEST_OK and NET_ERROR show nothing,
                // and any other code gets a generic failure toast.
                if (404 == code) {
                    ToastUtils.showToast("用户不存在");

                } else if (400 == code) {
                    ToastUtils.showToast("该手机号码已绑定");
                } else if (NutsRequest.REQUEST_OK == code || code == NutsRequest.NET_ERROR)

                {
                } else {
                    ToastUtils.showToast("请求验证码失败");
                }

            }
        });
    }


}
