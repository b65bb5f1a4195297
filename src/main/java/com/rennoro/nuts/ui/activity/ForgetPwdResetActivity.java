/*
 * Handles the second step of password recovery: it takes the mobile number passed in by the
 * previous screen, checks that a verification code and a new password were typed, and sends them
 * to the server. On success it sets RESULT_OK and finishes, and the calling screen then finishes
 * itself as well. On failure it stays open for another try. Both callbacks close the soft keyboard
 * and the progress bar.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.ResetPwdRequest;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;

public class ForgetPwdResetActivity extends BaseActivity {

    /**
     * Read from the "mobile" extra, so it is null if the screen was started without that extra.
     */
    String mMobile;
    String mValidateCode;
    String mPwd;
    EditText mValidateCodeEt;
    EditText mPwdEt;
    ImageView mOkIv;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_forget_pwd_reset;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMobile=getIntent().getStringExtra("mobile");
        initViews();
        initListeners();
    }

    private void initViews(){
        mValidateCodeEt=(EditText)findViewById(R.id.validateCodeEt);
        mPwdEt=(EditText)findViewById(R.id.pwdEt);
        mOkIv=(ImageView)findViewById(R.id.okIv);
    }

    private void initListeners(){
        mOkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither value is trimmed, unlike the mobile number on the previous screen, so
                // both are checked and sent exactly as typed.
                mValidateCode=mValidateCodeEt.getText().toString();
                mPwd=mPwdEt.getText().toString();

                if(StringUtil.isBlank(mValidateCode)){
                    // Reuses the code field's hint as the prompt, so changing that hint in the
                    // layout also changes this message.
                    ToastUtil.showMessage(MyApp.getContext(),mValidateCodeEt.getHint().toString());
                    mValidateCodeEt.requestFocus();
                }else if(StringUtil.isBlank(mPwd)){
                    ToastUtil.showMessage(MyApp.getContext(),"请输入密码");
                    mPwdEt.requestFocus();
                }else{
                    startProgressBar(R.string.common_waiting);
                    // The request takes the mobile, the password and the code in that order.
                    // Swapping the last two would send the code as the new password.
                    HttpClient.addAsyncRequest(new ResetPwdRequest(MyApp.getContext(),mMobile,mPwd,mValidateCode, new ExecuteCallback<Void>() {
                        @Override
                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                            ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                            SoftKeyboardUtil.closeSoftKeyboard(ForgetPwdResetActivity.this);
                            ForgetPwdResetActivity.this.closeProgressBar();
                        }

                        @Override
                        public void onSuccess(Void aVoid) {
                            // The previous screen finishes itself when it receives RESULT_OK for
                            // request code 10009, so this call is what ends the whole recovery
                            // flow.
                            ForgetPwdResetActivity.this.setResult(RESULT_OK);
                            SoftKeyboardUtil.closeSoftKeyboard(ForgetPwdResetActivity.this);
                            ForgetPwdResetActivity.this.finishWithAnimation();
                            ForgetPwdResetActivity.this.closeProgressBar();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
                }
            }
        });
    }
}
