/*
 * Handles the first step of password recovery: the user enters a mobile number, the app asks the
 * server to send a reset code, and on success it opens ForgetPwdResetActivity with that number.
 * The reset screen is started for result with request code 10009. When it reports RESULT_OK, this
 * screen finishes too, so the user leaves both steps together. A progress bar covers the request
 * and is closed on success or failure.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.SendResetPwdCodeRequest;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;

public class ForgetPwdInputMobileActivity extends BaseActivity {

    EditText mMobileEt;
    ImageView mNextIv;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_forget_pwd_input_mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, such as a reset screen closed without success, leave this screen
        // open so the user can try again.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                // password was reset successfully
                case 10009:{
                    this.finishWithAnimation();
                    break;
                }
            }
        }
    }

    private void initViews(){
        mMobileEt=(EditText)findViewById(R.id.mobileEt);
        mNextIv=(ImageView)findViewById(R.id.nextIv);
    }

    private void initListeners(){
        mNextIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the blank check and before it is sent. It is final so the
                // callback below can pass the same value on to the next screen.
                final String mobile=mMobileEt.getText().toString().trim();
                if(StringUtil.isBlank(mobile)){
                    ToastUtil.showMessage(MyApp.getContext(),"请输入手机号");
                }else{
                    startProgressBar(R.string.common_waiting);
                    HttpClient.addAsyncRequest(new SendResetPwdCodeRequest(ForgetPwdInputMobileActivity.this, mobile, new ExecuteCallback<Void>() {
                        @Override
                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                            closeProgressBar();
                            ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                        }

                        @Override
                        public void onSuccess(Void aVoid) {
                           closeProgressBar();
                            Intent intent=new Intent(ForgetPwdInputMobileActivity.this,ForgetPwdResetActivity.class);
                            // This key must match the one ForgetPwdResetActivity reads in its
                            // onCreate.
                            intent.putExtra("mobile",mobile);
                            // 10009 is the request code that onActivityResult checks before
                            // finishing this screen.
                            startActivityForResult(intent,10009);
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
