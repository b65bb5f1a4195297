/*
 * Resets a forgotten password from three inputs: phone number, SMS code and new password. The
 * submit button starts disabled, and afterPhoneNumChange enables it once all three are filled.
 * onClick sends one of two requests: the code request, after checking the phone number, or the
 * reset request, after checking phone and password. Both requests go through NutsLoading and
 * report back through RequestCallback status codes, and a successful reset shows a toast and
 * closes the page.
 */
package com.rennoro.nuts.ui.act.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ErrorModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.SmsCodeUtil;
import com.rennoro.nuts.ui.util.ToastUtils;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.VerificationUtil;

/**
 * 忘记密码: 手机号 + 短信验证码 + 新密码, 重设成功后回到登录
 */
public class ForgetPwdAct extends BaseAct {

    @BindView(R.id.forget_pwd_phone_num)
    EditText mForgetPwdPhoneNum;
    @BindView(R.id.forget_pwd_sms_code)
    EditText mForgetPwdSmsCode;
    @BindView(R.id.forget_pwd_get_sms_code)
    TextView mForgetPwdGetSmsCode;
    @BindView(R.id.forget_pwd_pwd)
    EditText mForgetPwdPwd;
    @BindView(R.id.forget_pwd_btn)
    TextView mForgetPwdBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forget_pwd);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.forget_pwd);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        // Stays disabled until afterPhoneNumChange sees all three fields filled.
        mForgetPwdBtn.setEnabled(false);
    }

    @Override
    protected void setWidgetState() {

    }

    /**
     * 手机号满 11 位、验证码和密码不为空时才能提交
     */
    void afterPhoneNumChange() {
        // Only lengths are checked here; for example, 11 digits with an empty SMS code still leave
        // the button disabled. The full phone format check waits for onClick.
        mForgetPwdBtn.setEnabled(mForgetPwdPhoneNum.getText().toString().trim().length() >= 11
                && mForgetPwdSmsCode.getText().toString().trim().length() > 0
                && mForgetPwdPwd.getText().toString().trim().length() > 0);
    }

    public void onClick(View view) {
        // Read once before the switch because both branches need the phone number.
        String phone = mForgetPwdPhoneNum.getText().toString().trim();
        switch (view.getId()) {
            case R.id.forget_pwd_get_sms_code:
                if (!VerificationUtil.checkPhoneNum(phone)) {
                    NutsToastUtil.toast(this, "请输入正确的手机号");
                    return;
                }
                getSmsCode(phone);
                break;
            case R.id.forget_pwd_btn:
                SoftKeyboardUtil.closeSoftKeyboard(this);
                String pwd = mForgetPwdPwd.getText().toString().trim();
                // The phone is checked before the password, so when both are wrong only the phone
                // message is shown.
                if (!VerificationUtil.checkPhoneNum(phone)) {
                    NutsToastUtil.toast(this, "请输入正确的手机号");
                } else if (!VerificationUtil.checkPwd(pwd)) {
                    NutsToastUtil.toast(this, "密码长度须在6-20个字符");
                } else {
                    resetPwd(phone, mForgetPwdSmsCode.getText().toString().trim(), pwd);
                }
                break;
        }
    }

    private void getSmsCode(String phone) {
        // Sets up a 60-second countdown on the get-code button. When create returns null, the
        // countdown and its styling are skipped, but the code request below is still sent.
        SmsCodeUtil smsCodeUtil = SmsCodeUtil.create(mForgetPwdGetSmsCode, 60);
        if (smsCodeUtil != null) {
            smsCodeUtil.setStateChangeListener(new SmsCodeUtil.OnStateChangeListener() {
                @Override
                public void onFinish() {
                    mForgetPwdGetSmsCode.setEnabled(true);
                    mForgetPwdGetSmsCode.setBackgroundResource(R.drawable.bg_login_btn_normal);
                    mForgetPwdGetSmsCode.setText("重新发送");
                    mForgetPwdGetSmsCode.setTextColor(Color.WHITE);
                }
            });
            // Grey styling while the countdown runs.
            mForgetPwdGetSmsCode.setBackgroundResource(R.drawable.bg_login_btn_unable);
            mForgetPwdGetSmsCode.setTextColor(Color.parseColor("#888888"));
            smsCodeUtil.start();
        }
        NutsLoading.getInstance().smsCodeResetPwd(this, phone, new RequestCallback() {
            @Override
            public void requestCallBack(boolean localData, int code, Object result, String err) {
                // 404 means the phone has no account. REQUEST_OK and NET_ERROR show nothing here,
                // and any other status shows a generic failure toast.
                if (404 == code) {
                    ToastUtils.showToast("用户不存在");
                } else if (NutsRequest.REQUEST_OK != code && NutsRequest.NET_ERROR != code) {
                    ToastUtils.showToast("请求验证码失败");
                }
            }
        });
    }

    private void resetPwd(String phone, String code, String pwd) {
        // The progress dialog opened here is closed first thing in the callback, whatever the
        // status.
        DialogUtil.getInstance().startProgressBar(this);
        NutsLoading.getInstance().resetPwd(getApplicationContext(), phone, code, pwd, new RequestCallback() {
            @Override
            public void requestCallBack(boolean localData, int code, Object result, String err) {
                DialogUtil.getInstance().closeProgressBar();
                switch (code) {
                    case NutsRequest.REQUEST_OK:
                        NutsToastUtil.toast(ForgetPwdAct.this, "密码重设成功");
                        finish();
                        break;
                    case NutsRequest.NET_ERROR:
                        // Network errors get no toast from this page.
                        break;
                    default:
                        // The error body is parsed as ErrorModel; its err text is shown when
                        // present, and otherwise a generic failure message is shown.
                        ErrorModel errorModel = new Gson().fromJson(err, ErrorModel.class);
                        if (CheckTool.isEmpty(errorModel) || CheckTool.isEmpty(errorModel.getErr())) {
                            NutsToastUtil.toast(ForgetPwdAct.this, "重设密码失败");
                        } else {
                            NutsToastUtil.toast(ForgetPwdAct.this, errorModel.getErr());
                        }
                        break;
                }
            }
        });
    }
}
