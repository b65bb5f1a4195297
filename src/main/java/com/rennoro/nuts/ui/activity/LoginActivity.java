/*
 * Signs a user in with a phone number and password. Both fields must be non-blank before a
 * LoginRequest is queued with their trimmed text, and any failure shows a generic toast. On
 * success the user id becomes the current login in the saved Config with auto-login on, and the id
 * is set as the push alias. RESULT_OK is then returned to the caller before the screen closes.
 */
package com.rennoro.nuts.ui.activity;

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
import com.rennoro.nuts.request.LoginRequest;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;
import com.mrocker.push.PushManager;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    //region 界面组件变量
    EditText mUserNameEt;
    EditText mPwdEt;
    ImageView mLoginBt;
    //endregion


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before listeners, since initListeners attaches to mLoginBt.
        initViews();
        initListeners();
    }

    private void initViews() {
        mUserNameEt = (EditText) findViewById(R.id.userNameEt);
        mPwdEt = (EditText) findViewById(R.id.pwdEt);
        mLoginBt = (ImageView) findViewById(R.id.loginIv);
    }

    private void initListeners() {
        mLoginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The blank checks read the raw text, while the request below sends trimmed text;
                // the phone field is checked before the password.
                if (StringUtil.isBlank(mUserNameEt.getText().toString())) {
                    ToastUtil.showMessage(MyApp.getContext(), "请输入手机号");
                    mUserNameEt.requestFocus();
                } else if (StringUtil.isBlank(mPwdEt.getText().toString())) {
                    ToastUtil.showMessage(MyApp.getContext(), "请输入密码");
                    mPwdEt.requestFocus();
                } else {
                    // Closed again in both onFailure and onSuccess.
                    startProgressBar(R.string.common_waiting);
                    HttpClient.addAsyncRequest(new LoginRequest(
                            MyApp.getContext(),
                            mUserNameEt.getText().toString().trim(),
                            mPwdEt.getText().toString().trim(),
                            new ExecuteCallback<User>() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onFailure(boolean isPreHandled, String content, Throwable error) {
                                    closeProgressBar();
                                    // Every failure gets the same generic message, whatever the
                                    // content or error.
                                    ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                                }

                                @Override
                                public void onSuccess(User user) {
                                    closeProgressBar();
                                    SoftKeyboardUtil.closeSoftKeyboard(LoginActivity.this);
                                    // Load, change and save happen together, so the current login
                                    // id and the auto-login flag are stored in one write.
                                    Config config = ConfigManager.getInstance().loadSingle();
                                    config.setCurrentLoginId(user.getId());
                                    config.setIsAutoLogin(true);
                                    ConfigManager.getInstance().saveSingle(config);
                                    // Registers the signed-in user id as this device's push alias.
                                    PushManager.setAlias(user.getId());
                                    // A caller that started this screen for a result sees that
                                    // login succeeded before finishWithAnimation closes it.
                                    setResult(RESULT_OK);
                                    finishWithAnimation();
                                }
                            }
                    ));
                }
            }
        });
    }
}
