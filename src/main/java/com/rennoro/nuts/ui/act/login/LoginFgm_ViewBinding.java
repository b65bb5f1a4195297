/*
 * Connects a LoginFgm's views to its fields and handlers from a given root view, and undoes that
 * wiring in unbind. The constructor looks up each view by id and stores it in the target's field
 * where one exists. It attaches a listener that forwards to the target: text edits on the five
 * input fields go to afterInputChange, and taps on seven views go to onClick. Each view that gets
 * a listener, and each watcher, is also kept in this object, because unbind needs those same
 * instances to detach them. The constructor must run on the UI thread before the target reads its
 * view fields, and unbind may succeed only once.
 */
package com.rennoro.nuts.ui.act.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class LoginFgm_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views and callbacks. unbind sets it to null, and that is how a
   * second unbind is detected.
   */
  private LoginFgm target;

  /**
   * Views are held here rather than read back from target fields for two reasons: four of them
   * (forget-password and the three third-party entries) have no field on the target, and unbind
   * clears the target's fields before it detaches the listeners.
   */
  private View registerNicknameView;
  /**
   * The watcher object is kept because removeTextChangedListener needs the same instance that was
   * added.
   */
  private TextWatcher registerNicknameTextWatcher;
  private View registerPhoneNumView;
  private TextWatcher registerPhoneNumTextWatcher;
  private View registerPwdView;
  private TextWatcher registerPwdTextWatcher;
  private View loginPhoneNumView;
  private TextWatcher loginPhoneNumTextWatcher;
  private View loginPwdView;
  private TextWatcher loginPwdTextWatcher;
  private View loginLoginBtnView;
  private View toggleBtnView;
  private View closeBtnView;
  private View forgetPwdView;
  private View thirdWechatView;
  private View thirdWeiboView;
  private View thirdPhoneView;

  @UiThread
  public LoginFgm_ViewBinding(final LoginFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, using the quoted description in
    // its message. A layout without this view therefore fails at bind time instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.login_input_register_nickname, "field 'mLoginInputRegisterNickname' and method 'afterInputChange'");
    // castView checks that the found view is an EditText. The later cast to TextView for
    // addTextChangedListener holds because EditText extends TextView.
    target.mLoginInputRegisterNickname = Utils.castView(view, R.id.login_input_register_nickname, "field 'mLoginInputRegisterNickname'", EditText.class);
    registerNicknameView = view;
    // Only afterTextChanged does any work; the other two callbacks are empty. It passes neither
    // the text nor the view, so afterInputChange cannot tell which of the five fields changed and
    // must read the fields it needs itself.
    registerNicknameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterInputChange();
      }
    };
    ((TextView) view).addTextChangedListener(registerNicknameTextWatcher);
    view = Utils.findRequiredView(source, R.id.login_input_register_phone_num, "field 'mLoginInputRegisterPhoneNum' and method 'afterInputChange'");
    target.mLoginInputRegisterPhoneNum = Utils.castView(view, R.id.login_input_register_phone_num, "field 'mLoginInputRegisterPhoneNum'", EditText.class);
    registerPhoneNumView = view;
    registerPhoneNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterInputChange();
      }
    };
    ((TextView) view).addTextChangedListener(registerPhoneNumTextWatcher);
    view = Utils.findRequiredView(source, R.id.login_input_register_pwd, "field 'mLoginInputRegisterPwd' and method 'afterInputChange'");
    target.mLoginInputRegisterPwd = Utils.castView(view, R.id.login_input_register_pwd, "field 'mLoginInputRegisterPwd'", EditText.class);
    registerPwdView = view;
    registerPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterInputChange();
      }
    };
    ((TextView) view).addTextChangedListener(registerPwdTextWatcher);
    // Layouts are bound as plain fields with no listener; findRequiredViewAsType does the lookup
    // and the cast in one step.
    target.mLoginInputRegisterLayout = Utils.findRequiredViewAsType(source, R.id.login_input_register_layout, "field 'mLoginInputRegisterLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_input_login_phone_num, "field 'mLoginInputLoginPhoneNum' and method 'afterInputChange'");
    target.mLoginInputLoginPhoneNum = Utils.castView(view, R.id.login_input_login_phone_num, "field 'mLoginInputLoginPhoneNum'", EditText.class);
    loginPhoneNumView = view;
    loginPhoneNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterInputChange();
      }
    };
    ((TextView) view).addTextChangedListener(loginPhoneNumTextWatcher);
    view = Utils.findRequiredView(source, R.id.login_input_login_pwd, "field 'mLoginInputLoginPwd' and method 'afterInputChange'");
    target.mLoginInputLoginPwd = Utils.castView(view, R.id.login_input_login_pwd, "field 'mLoginInputLoginPwd'", EditText.class);
    loginPwdView = view;
    loginPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterInputChange();
      }
    };
    ((TextView) view).addTextChangedListener(loginPwdTextWatcher);
    target.mLoginInputLoginLayout = Utils.findRequiredViewAsType(source, R.id.login_input_login_layout, "field 'mLoginInputLoginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_login_btn, "field 'mLoginLoginBtn' and method 'onClick'");
    target.mLoginLoginBtn = Utils.castView(view, R.id.login_login_btn, "field 'mLoginLoginBtn'", TextView.class);
    loginLoginBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before its pending re-enable runs on the
    // main thread, so a fast double tap reaches onClick once. The tapped view is passed on, which
    // lets a single onClick handler tell all seven views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_toggle_btn, "field 'mLoginToggleBtn' and method 'onClick'");
    target.mLoginToggleBtn = Utils.castView(view, R.id.login_toggle_btn, "field 'mLoginToggleBtn'", TextView.class);
    toggleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoginThirdLayout = Utils.findRequiredViewAsType(source, R.id.login_third_layout, "field 'mLoginThirdLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_close_btn, "field 'mLoginCloseBtn' and method 'onClick'");
    target.mLoginCloseBtn = Utils.castView(view, R.id.login_close_btn, "field 'mLoginCloseBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for its click handler only. The target has no field for it, so
    // forgetPwdView is the only reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.login_forget_pwd, "method 'onClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_third_wechat, "method 'onClick'");
    thirdWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_third_weibo, "method 'onClick'");
    thirdWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_third_phone, "method 'onClick'");
    thirdPhoneView = view;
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
    // The method copies target to a local and nulls this.target first. A second call then hits the
    // check and throws IllegalStateException instead of touching fields that are already cleared.
    LoginFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields stops the fragment from keeping references to these views after
    // unbinding.
    target.mLoginInputRegisterNickname = null;
    target.mLoginInputRegisterPhoneNum = null;
    target.mLoginInputRegisterPwd = null;
    target.mLoginInputRegisterLayout = null;
    target.mLoginInputLoginPhoneNum = null;
    target.mLoginInputLoginPwd = null;
    target.mLoginInputLoginLayout = null;
    target.mLoginLoginBtn = null;
    target.mLoginToggleBtn = null;
    target.mLoginThirdLayout = null;
    target.mLoginCloseBtn = null;

    ((TextView) registerNicknameView).removeTextChangedListener(registerNicknameTextWatcher);
    // The watcher was removed with the instance stored at bind time, so later edits in this field
    // no longer call afterInputChange.
    registerNicknameTextWatcher = null;
    registerNicknameView = null;
    ((TextView) registerPhoneNumView).removeTextChangedListener(registerPhoneNumTextWatcher);
    registerPhoneNumTextWatcher = null;
    registerPhoneNumView = null;
    ((TextView) registerPwdView).removeTextChangedListener(registerPwdTextWatcher);
    registerPwdTextWatcher = null;
    registerPwdView = null;
    ((TextView) loginPhoneNumView).removeTextChangedListener(loginPhoneNumTextWatcher);
    loginPhoneNumTextWatcher = null;
    loginPhoneNumView = null;
    ((TextView) loginPwdView).removeTextChangedListener(loginPwdTextWatcher);
    loginPwdTextWatcher = null;
    loginPwdView = null;
    // Clearing the click listener drops the anonymous listener, and with it the view's reference
    // back to the target.
    loginLoginBtnView.setOnClickListener(null);
    loginLoginBtnView = null;
    toggleBtnView.setOnClickListener(null);
    toggleBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    thirdWechatView.setOnClickListener(null);
    thirdWechatView = null;
    thirdWeiboView.setOnClickListener(null);
    thirdWeiboView = null;
    thirdPhoneView.setOnClickListener(null);
    thirdPhoneView = null;
  }
}
