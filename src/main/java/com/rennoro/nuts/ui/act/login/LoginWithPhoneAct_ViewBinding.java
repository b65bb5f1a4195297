/*
 * Connects a LoginWithPhoneAct's five views to its fields, routes taps on the close, code and
 * login buttons to onViewClicked, and undoes both in unbind. The two edit fields are bound as
 * plain fields; the activity adds their text watchers itself. Every lookup is required, so a
 * missing id fails during construction.
 */
package com.rennoro.nuts.ui.act.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class LoginWithPhoneAct_ViewBinding implements Unbinder {
  private LoginWithPhoneAct target;

  private View loginCloseBtnView;
  private View forgetPwdGetSmsCodeView;
  private View loginLoginBtnView;

  @UiThread
  public LoginWithPhoneAct_ViewBinding(LoginWithPhoneAct target) {
    // With no root given, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWithPhoneAct_ViewBinding(final LoginWithPhoneAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_close_btn, "field 'loginCloseBtn' and method 'onViewClicked'");
    target.loginCloseBtn = Utils.castView(view, R.id.login_close_btn, "field 'loginCloseBtn'", ImageView.class);
    loginCloseBtnView = view;
    // Each button gets its own DebouncingOnClickListener. All of them call the same onViewClicked
    // with the tapped view, and the activity switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editVerifyPhoneEt = Utils.findRequiredViewAsType(source, R.id.edit_verify_phone_et, "field 'editVerifyPhoneEt'", EditText.class);
    target.editVerifyPwdEt = Utils.findRequiredViewAsType(source, R.id.edit_verify_pwd_et, "field 'editVerifyPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_get_sms_code, "field 'forgetPwdGetSmsCode' and method 'onViewClicked'");
    target.forgetPwdGetSmsCode = Utils.castView(view, R.id.forget_pwd_get_sms_code, "field 'forgetPwdGetSmsCode'", TextView.class);
    forgetPwdGetSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login_btn, "field 'loginLoginBtn' and method 'onViewClicked'");
    target.loginLoginBtn = Utils.castView(view, R.id.login_login_btn, "field 'loginLoginBtn'", TextView.class);
    loginLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWithPhoneAct target = this.target;
    // Nulling target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginCloseBtn = null;
    target.editVerifyPhoneEt = null;
    target.editVerifyPwdEt = null;
    target.forgetPwdGetSmsCode = null;
    target.loginLoginBtn = null;

    // Listeners are removed through the views kept in this binding, because the target's fields
    // were just cleared.
    loginCloseBtnView.setOnClickListener(null);
    loginCloseBtnView = null;
    forgetPwdGetSmsCodeView.setOnClickListener(null);
    forgetPwdGetSmsCodeView = null;
    loginLoginBtnView.setOnClickListener(null);
    loginLoginBtnView = null;
  }
}
