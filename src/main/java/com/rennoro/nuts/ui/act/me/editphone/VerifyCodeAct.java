/*
 * Lets the user confirm a phone number change with an SMS code. The target number and an optional
 * title come from intent extras read in setHeader, and the current user comes from a serialized
 * "user" extra read in onCreate. Tapping the code button starts a 60-second countdown on that
 * button and requests a code for the number. Tapping the submit button sends the typed code and
 * number as a profile update. On success the stored login user and phone are updated, an
 * UpdateEvent is posted and the screen finishes with result 11; leaving with back returns result
 * 12.
 */
package com.rennoro.nuts.ui.act.me.editphone;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennoro.nuts.R;
import com.rennoro.nuts.event.UpdateEvent;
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

public class VerifyCodeAct extends BaseAct {

  /**
   * Target number from the "phone" extra, filled in setHeader rather than onCreate; getSmsCode and
   * update both read it, so both rely on setHeader having run first.
   */
  String phone;
  @BindView(R.id.forget_pwd_get_sms_code)
  TextView   mForgetPwdGetSmsCode;
  @BindView(R.id.edit_verify_pwd_et)
  EditText   editVerifyPwdEt;
  @BindView(R.id.edit_pwd_error_msg)
  TextView   editPwdErrorMsg;
  @BindView(R.id.login_login_btn)
  TextView   loginLoginBtn;

  /**
   * Set true when a countdown starts and false when SmsCodeUtil reports onFinish; within this
   * class it is only written, never read.
   */
  private boolean       mIsCountDown;
  /**
   * User read from the "user" extra; update copies the code and number into it and, on success,
   * stores it as the login user.
   */
  private UserModel    userModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_verify_code);
    ButterKnife.bind(this);
    userModel = (UserModel) this.getIntent().getSerializableExtra("user");
  }

  @Override
  protected void initWidget() {

  }

  @Override
  protected void setWidgetState() {
    // The submit button follows the input: it is enabled only while the trimmed text is non-empty,
    // so typing only spaces leaves it disabled.
    editVerifyPwdEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }
      @Override
      public void afterTextChanged(Editable s) {
        loginLoginBtn.setEnabled(!TextUtils.isEmpty(editVerifyPwdEt.getText().toString().trim()));
      }
    });
  }

  @Override
  protected void setHeader() {
    setLeftDefaultBack();
    String title = this.getIntent().getStringExtra("title");
    phone = this.getIntent().getStringExtra("phone");
    if(!TextUtils.isEmpty(title)) {
      setTitle(title);
    }
  }

  private void getSmsCode() {
    // When create returns null the countdown and its styling are skipped, but the code request
    // below is still sent either way.
    SmsCodeUtil smsCodeUtil = SmsCodeUtil.create(mForgetPwdGetSmsCode, 60);
    if (smsCodeUtil != null) {
      // When the countdown ends, the button is made clickable again, gets the normal background
      // and white text, and is relabelled for resending.
      smsCodeUtil.setStateChangeListener(new SmsCodeUtil.OnStateChangeListener() {
        @Override
        public void onFinish() {
          mIsCountDown = false;
          mForgetPwdGetSmsCode.setEnabled(true);
          mForgetPwdGetSmsCode.setBackgroundResource(R.drawable.bg_login_btn_normal);
          mForgetPwdGetSmsCode.setText("重新发送");
          mForgetPwdGetSmsCode.setTextColor(Color.WHITE);
        }
      });
      // Greys the button with the unable background and #888888 text for the length of the
      // countdown.
      mForgetPwdGetSmsCode.setBackgroundResource(R.drawable.bg_login_btn_unable);
      mForgetPwdGetSmsCode.setText("获取验证码");
      mForgetPwdGetSmsCode.setTextColor(Color.parseColor("#888888"));
      mIsCountDown = true;
      smsCodeUtil.start();
    }
    // 404 and 403 each get their own toast, and any other code except REQUEST_OK and NET_ERROR
    // gets a generic failure toast, so success and network errors show nothing here.
    NutsLoading.getInstance().smsCodeBind(this, phone, new RequestCallback() {
      @Override
      public void requestCallBack(boolean isLocal, int errorCode, Object data, String errorMsg) {
        if (404 == errorCode) {
          ToastUtils.showToast("用户不存在");
        } else if (403 == errorCode) {
          ToastUtils.showToast("该手机号码已绑定");
        } else if (NutsRequest.REQUEST_OK != errorCode && NutsRequest.NET_ERROR != errorCode) {
          ToastUtils.showToast("请求验证码失败");
        }
      }
    });
  }

  /**
   * One handler serves both bound views and dispatches on the view id.
   */
  @OnClick({R.id.forget_pwd_get_sms_code, R.id.login_login_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.forget_pwd_get_sms_code:
        getSmsCode();
        break;
      case R.id.login_login_btn:
        update();
        break;
      default:
    }
  }

  /**
   * Shows a progress dialog, then sends a new UserModel holding only code and mobile. The same two
   * values are written into userModel so the stored user matches the server after success.
   */
  private void update() {
    DialogUtil.getInstance().startProgressBar(this);
    String code = editVerifyPwdEt.getText().toString().trim();
    UserModel requestModel = new UserModel();
    requestModel.setCode(code);
    requestModel.setMobile(phone);
    userModel.setCode(code);
    userModel.setMobile(phone);
    NutsLoading.getInstance().updateProfile(this, requestModel, new RequestCallback() {
      @Override
      public void requestCallBack(boolean isLocal, int errCode, Object data, String errMsg) {
        // The dialog is closed on every response, before any branching.
        DialogUtil.getInstance().closeProgressBar();
        if (NutsRequest.REQUEST_OK == errCode) {
          // The stored user and phone are updated before UpdateEvent is posted, so they already
          // hold the new values when the event goes out.
          UserModel.updateLoginUser(userModel);
          UserModel.setLoginPhone(phone);
          NutsToastUtil.toast(VerifyCodeAct.this, "修改成功");
          EventBus.getDefault().post(new UpdateEvent());
          // Result 11 tells the caller the change went through; onBackPressed sets 12 for leaving
          // without one.
          VerifyCodeAct.this.setResult(11);
          finish();
        } else if (NutsRequest.NET_ERROR != errCode) {
          NutsToastUtil.toast(VerifyCodeAct.this, "修改失败");
        }
      }
    });
  }

  @Override
  public void onBackPressed() {
    // Set before the super call, which finishes the activity and so delivers this result.
    setResult(12);
    super.onBackPressed();
  }
}
