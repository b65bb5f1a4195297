/*
 * Connects the ForgetPwdAct screen's five views to its fields and handlers through ButterKnife.
 * The two-argument constructor looks up each view under the source view, casts it into the
 * matching field on the target and attaches a listener. The three input fields get text watchers
 * that call afterPhoneNumChange after every edit, and the two tappable views get debounced click
 * listeners that forward to onClick. Each listened-to view and each watcher is kept in a private
 * field so that unbind can detach exactly those listeners. unbind may run only once; it clears the
 * target's fields, removes the listeners, and a second call throws.
 */
package com.rennoro.nuts.ui.act.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ForgetPwdAct_ViewBinding implements Unbinder {
  private ForgetPwdAct target;

  private View view2131296975;

  private TextWatcher view2131296975TextWatcher;

  private View view2131296977;

  private TextWatcher view2131296977TextWatcher;

  private View view2131296974;

  private View view2131296976;

  private TextWatcher view2131296976TextWatcher;

  private View view2131296973;

  @UiThread
  public ForgetPwdAct_ViewBinding(ForgetPwdAct target) {
    // Searches from the activity's window decor view, so the activity's content view must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdAct_ViewBinding(final ForgetPwdAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, using the description string in its
    // message, so a layout missing any of these views fails at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.forget_pwd_phone_num, "field 'mForgetPwdPhoneNum' and method 'afterPhoneNumChange'");
    target.mForgetPwdPhoneNum = Utils.castView(view, R.id.forget_pwd_phone_num, "field 'mForgetPwdPhoneNum'", EditText.class);
    // The view and its watcher are both kept because removeTextChangedListener in unbind needs the
    // very same watcher instance that was added here.
    view2131296975 = view;
    view2131296975TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only afterTextChanged does anything, so each edit to this field, including a programmatic
      // setText, ends in exactly one call to afterPhoneNumChange.
      @Override
      public void afterTextChanged(Editable s) {
        target.afterPhoneNumChange();
      }
    };
    ((TextView) view).addTextChangedListener(view2131296975TextWatcher);
    view = Utils.findRequiredView(source, R.id.forget_pwd_sms_code, "field 'mForgetPwdSmsCode' and method 'afterPhoneNumChange'");
    target.mForgetPwdSmsCode = Utils.castView(view, R.id.forget_pwd_sms_code, "field 'mForgetPwdSmsCode'", EditText.class);
    view2131296977 = view;
    view2131296977TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterPhoneNumChange();
      }
    };
    ((TextView) view).addTextChangedListener(view2131296977TextWatcher);
    view = Utils.findRequiredView(source, R.id.forget_pwd_get_sms_code, "field 'mForgetPwdGetSmsCode' and method 'onClick'");
    target.mForgetPwdGetSmsCode = Utils.castView(view, R.id.forget_pwd_get_sms_code, "field 'mForgetPwdGetSmsCode'", TextView.class);
    view2131296974 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_pwd, "field 'mForgetPwdPwd' and method 'afterPhoneNumChange'");
    target.mForgetPwdPwd = Utils.castView(view, R.id.forget_pwd_pwd, "field 'mForgetPwdPwd'", EditText.class);
    view2131296976 = view;
    view2131296976TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterPhoneNumChange();
      }
    };
    ((TextView) view).addTextChangedListener(view2131296976TextWatcher);
    view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "field 'mForgetPwdBtn' and method 'onClick'");
    target.mForgetPwdBtn = Utils.castView(view, R.id.forget_pwd_btn, "field 'mForgetPwdBtn'", TextView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdAct target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are nulled so the activity no longer holds these views. The listeners
    // are then detached because each anonymous listener captures the target and would otherwise
    // keep it reachable from the views.
    target.mForgetPwdPhoneNum = null;
    target.mForgetPwdSmsCode = null;
    target.mForgetPwdGetSmsCode = null;
    target.mForgetPwdPwd = null;
    target.mForgetPwdBtn = null;

    ((TextView) view2131296975).removeTextChangedListener(view2131296975TextWatcher);
    view2131296975TextWatcher = null;
    view2131296975 = null;
    ((TextView) view2131296977).removeTextChangedListener(view2131296977TextWatcher);
    view2131296977TextWatcher = null;
    view2131296977 = null;
    // Click listeners have no remove method, so they are cleared by setting null.
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    ((TextView) view2131296976).removeTextChangedListener(view2131296976TextWatcher);
    view2131296976TextWatcher = null;
    view2131296976 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
