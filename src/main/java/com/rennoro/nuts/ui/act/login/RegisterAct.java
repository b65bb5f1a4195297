/*
 * Collects a nickname, phone number and password for a new account and passes them to
 * VerifyPhoneAct as the extras nickname, phone and pwd; that page reads them back by the same
 * keys. This page stays open behind it and closes when a RegisterCloseEvent is posted, which
 * VerifyPhoneAct does after a successful registration.
 */
package com.rennoro.nuts.ui.act.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.event.RegisterCloseEvent;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.VerificationUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 注册界面: 填写昵称、手机号、密码, 下一步到 VerifyPhoneAct 输入短信验证码
 */
public class RegisterAct extends BaseAct {

    @BindView(R.id.register_nickname)
    EditText mRegisterNickname;
    @BindView(R.id.register_phone_num)
    EditText mRegisterPhoneNum;
    @BindView(R.id.register_pwd)
    EditText mRegisterPwd;
    @BindView(R.id.register_btn)
    TextView mRegisterBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the close event can reach this
        // page while VerifyPhoneAct is on top.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_register);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.register);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        mRegisterBtn.setEnabled(false);
    }

    @Override
    protected void setWidgetState() {

    }

    /**
     * 昵称、手机号、密码都不为空时才能点下一步
     */
    void afterInputChange() {
        // Any non-empty text in all three fields enables the button; format checks happen in
        // onClick.
        mRegisterBtn.setEnabled(mRegisterNickname.getText().toString().trim().length() > 0
                && mRegisterPhoneNum.getText().toString().trim().length() > 0
                && mRegisterPwd.getText().toString().trim().length() > 0);
    }

    void onClick() {
        SoftKeyboardUtil.closeSoftKeyboard(this);
        String nickname = mRegisterNickname.getText().toString().trim();
        String phone = mRegisterPhoneNum.getText().toString().trim();
        String pwd = mRegisterPwd.getText().toString().trim();
        // The phone is checked before the password, so only the first failing check is toasted.
        // The nickname is checked only for being non-empty, through the button rule.
        if (!VerificationUtil.checkPhoneNum(phone)) {
            NutsToastUtil.toast(this, "请输入正确的手机号");
        } else if (!VerificationUtil.checkPwd(pwd)) {
            NutsToastUtil.toast(this, "密码长度须在6-20个字符");
        } else {
            // Nothing is sent to the server here; VerifyPhoneAct requests the SMS code and
            // registers the account.
            Intent intent = new Intent(getApplicationContext(), VerifyPhoneAct.class);
            intent.putExtra("nickname", nickname);
            intent.putExtra("phone", phone);
            intent.putExtra("pwd", pwd);
            startActivity(intent);
        }
    }

    /**
     * 注册成功后关闭
     */
    @Subscribe
    public void onEventMainThread(RegisterCloseEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
