/*
 * Collects a verification code, nickname and password for the mobile number passed in as the
 * "mobile" extra, then registers the account. The next button validates the fields and sends
 * PostRegister through HttpClient. On success it stores the new user as the current auto-login
 * account in the config and opens RegisterSetUserIconActivity with request code 10008. When that
 * screen returns, this one finishes with RESULT_OK. mIsRegisterSuccess is saved and restored
 * across recreation and tells the screen that registration already went through.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.Config;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.PostRegister;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;

public class RegisterWithMobileActivity extends BaseActivity {
    EditText mValidateCodeEt;
    EditText mNickEt;
    EditText mPasswordEt;
    ImageView mNextBt;

    String mMobile;
    String mValidateCode;
    String mNick;
    String mPassword;

    /**
     * Set only in the registration success callback; it gates the finish in onActivityResult.
     */
    boolean mIsRegisterSuccess;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_register_with_mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so that a recreated screen still finishes when the icon screen returns, instead of
        // asking for registration again.
        outState.putBoolean("registerResult", mIsRegisterSuccess);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mIsRegisterSuccess = savedInstanceState.getBoolean("registerResult");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child's result code is not checked, so once registration has succeeded, leaving the
        // icon screen in any way, by OK or by back, finishes this screen too.
        if (requestCode == 10008 && mIsRegisterSuccess) {
            // 设置完头像后退出
            setResult(RESULT_OK);
            finishWithAnimation();
        }
    }

    private void initViews() {
        mValidateCodeEt = findViewById(R.id.validateCodeEt);
        mNickEt = findViewById(R.id.nickEt);
        mPasswordEt = findViewById(R.id.passwordEt);
        mNextBt = findViewById(R.id.nextBt);
    }

    private void initData() {
        mMobile = getIntent().getStringExtra("mobile");
    }

    private void initListeners() {
        mNextBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is trimmed, so leading or trailing spaces, including those in the
                // password, are not sent to the server.
                mValidateCode = mValidateCodeEt.getText().toString().trim();
                mNick = mNickEt.getText().toString().trim();
                mPassword = mPasswordEt.getText().toString().trim();

                // Checks run in order: code, nickname, password. Only the first blank field gets a
                // message and focus, and the code message reuses the field's hint text.
                if (StringUtil.isBlank(mValidateCode)) {
                    ToastUtil.showMessage(MyApp.getContext(), mValidateCodeEt.getHint().toString());
                    mValidateCodeEt.requestFocus();
                } else if (StringUtil.isBlank(mNick)) {
                    ToastUtil.showMessage(MyApp.getContext(), "请输入昵称");
                    mNickEt.requestFocus();
                } else if (StringUtil.isBlank(mPassword)) {
                    ToastUtil.showMessage(MyApp.getContext(), "请输入密码");
                    mPasswordEt.requestFocus();
                } else {
                    startProgressBar(R.string.common_waiting);
                    HttpClient.addAsyncRequest(new PostRegister(MyApp.getContext(), mMobile, mValidateCode,
                            mNick, mPassword, new ExecuteCallback<User>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                            closeProgressBar();
                            ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                        }

                        @Override
                        public void onSuccess(User user) {
                            closeProgressBar();
                            SoftKeyboardUtil.closeSoftKeyboard(RegisterWithMobileActivity.this);

                            // Loads the single config record, points it at the new user and turns
                            // on auto-login before saving, so the stored login id is the new
                            // user's before the icon screen opens.
                            Config config = ConfigManager.getInstance().loadSingle();
                            config.setCurrentLoginId(user.getId());
                            config.setIsAutoLogin(true);
                            ConfigManager.getInstance().saveSingle(config);

                            mIsRegisterSuccess = true;
                            // 注册成功，跳转到设置头像
                            Intent intent = new Intent(RegisterWithMobileActivity.this, RegisterSetUserIconActivity.class);
                            // RegisterSetUserIconActivity loads the user by this id to show the
                            // nickname.
                            intent.putExtra("id", user.getId());
                            startActivityForResult(intent, 10008);
                        }
                    }));

                }
            }
        });
    }
}
