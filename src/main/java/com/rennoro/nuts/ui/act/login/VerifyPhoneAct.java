/*
 * Second registration step: takes the nickname, phone and password passed as extras, lets the user
 * request an SMS code for that phone, then submits all four values to register. afterSmsCodeChange
 * enables the submit button once any code has been typed. On success it stores the returned user,
 * posts RegisterCloseEvent and LoginEvent so that RegisterAct and LoginAct close themselves, opens
 * SetHeadAct with the nickname and finishes. Other statuses show a toast built from the error
 * body.
 */
package com.rennoro.nuts.ui.act.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.event.RegisterCloseEvent;
import com.rennoro.nuts.model.ErrorModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.SmsCodeUtil;
import com.rennoro.nuts.ui.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册第二步: 给 RegisterAct 填的手机号发短信验证码, 验证码正确即注册并登录, 然后设置头像
 */
public class VerifyPhoneAct extends BaseAct {

    @BindView(R.id.verify_phone_sms_code)
    EditText mVerifyPhoneSmsCode;
    @BindView(R.id.verify_phone_get_sms_code)
    TextView mVerifyPhoneGetSmsCode;
    @BindView(R.id.verify_phone_btn)
    TextView mVerifyPhoneBtn;

    private String mNickname;
    private String mPhone;
    private String mPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys match the ones RegisterAct puts in its intent.
        mNickname = getExtra("nickname", "");
        mPhone = getExtra("phone", "");
        mPwd = getExtra("pwd", "");
        setContentView(R.layout.act_verify_phone);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.verify_phone);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        mVerifyPhoneBtn.setEnabled(false);
    }

    @Override
    protected void setWidgetState() {

    }

    void afterSmsCodeChange() {
        // Any non-empty code enables registering; its length is not checked.
        mVerifyPhoneBtn.setEnabled(mVerifyPhoneSmsCode.getText().toString().trim().length() > 0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verify_phone_get_sms_code:
                getSmsCode();
                break;
            case R.id.verify_phone_btn:
                register();
                break;
        }
    }

    private void getSmsCode() {
        // When create returns null, the countdown and its restyling are skipped, but the code
        // request below is sent either way.
        SmsCodeUtil smsCodeUtil = SmsCodeUtil.create(mVerifyPhoneGetSmsCode, 60);
        if (smsCodeUtil != null) {
            smsCodeUtil.setStateChangeListener(new SmsCodeUtil.OnStateChangeListener() {
                @Override
                public void onFinish() {
                    mVerifyPhoneGetSmsCode.setEnabled(true);
                    mVerifyPhoneGetSmsCode.setBackgroundResource(R.drawable.bg_login_btn_normal);
                    mVerifyPhoneGetSmsCode.setText("重新发送");
                    mVerifyPhoneGetSmsCode.setTextColor(Color.WHITE);
                }
            });
            mVerifyPhoneGetSmsCode.setBackgroundResource(R.drawable.bg_login_btn_unable);
            mVerifyPhoneGetSmsCode.setTextColor(Color.parseColor("#888888"));
            smsCodeUtil.start();
        }
        NutsLoading.getInstance().smsCodeReg(this, mPhone, new RequestCallback() {
            @Override
            public void requestCallBack(boolean localData, int code, Object result, String err) {
                // Both 409 and 400 are reported as an already registered phone. REQUEST_OK and
                // NET_ERROR show nothing, and any other status shows a generic failure toast.
                if (409 == code || 400 == code) {
                    ToastUtils.showToast("该手机号码已注册");
                } else if (NutsRequest.REQUEST_OK != code && NutsRequest.NET_ERROR != code) {
                    ToastUtils.showToast("请求验证码失败");
                }
            }
        });
    }

    private void register() {
        // The progress dialog is closed first in the callback, for every status.
        DialogUtil.getInstance().startProgressBar(this);
        String code = mVerifyPhoneSmsCode.getText().toString().trim();
        // Inside the callback, the name code refers to the int status parameter, not the SMS code
        // string read above.
        NutsLoading.getInstance().reg(getApplicationContext(), mPhone, code, mNickname, mPwd, new RequestCallback<UserModel>() {
            @Override
            public void requestCallBack(boolean localData, int code, UserModel result, String err) {
                DialogUtil.getInstance().closeProgressBar();
                switch (code) {
                    case NutsRequest.REQUEST_OK:
                        // 注册即登录: 保存用户后通知登录页与注册页关闭, 再去设置头像
                        SampleApplicationLike.setAlias(result.getId());
                        UserModel.updateLoginUser(result);
                        // RegisterAct closes on this event and LoginAct on the next one. Because
                        // of the LoginEvent posted here, LoginAct starts HomeAct first when it is
                        // its task's root.
                        EventBus.getDefault().post(new RegisterCloseEvent());
                        EventBus.getDefault().post(new LoginEvent());
                        Intent intent = new Intent(getApplicationContext(), SetHeadAct.class);
                        intent.putExtra("nickname", mNickname);
                        // SetHeadAct is started before this page finishes, so the user moves
                        // straight from here to setting an avatar.
                        startActivity(intent);
                        finish();
                        break;
                    case NutsRequest.NET_ERROR:
                        break;
                    default:
                        // Error bodies without a usable err text fall back to the generic
                        // registration failure message.
                        ErrorModel errorModel = new Gson().fromJson(err, ErrorModel.class);
                        if (CheckTool.isEmpty(errorModel) || CheckTool.isEmpty(errorModel.getErr())) {
                            NutsToastUtil.toast(VerifyPhoneAct.this, "注册失败");
                        } else {
                            NutsToastUtil.toast(VerifyPhoneAct.this, errorModel.getErr());
                        }
                        break;
                }
            }
        });
    }
}
