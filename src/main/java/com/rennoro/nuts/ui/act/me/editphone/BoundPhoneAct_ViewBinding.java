/*
 * Connects BoundPhoneAct's annotated fields and handlers to views found under a root view. The
 * constructor looks up each required view and assigns the target's fields. It attaches a
 * TextWatcher that calls afterPhoneNumChange after each edit, and a debouncing click listener that
 * calls onViewClicked. It keeps the two views it put listeners on so unbind can detach them.
 * unbind may run only once, and it clears every field it set.
 */
package com.rennoro.nuts.ui.act.me.editphone;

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

public class BoundPhoneAct_ViewBinding implements Unbinder {
  private BoundPhoneAct target;

  /**
   * Kept only so unbind can remove the watcher from the same view it was added to.
   */
  private View editVerifyPwdView;
  private TextWatcher editVerifyPwdTextWatcher;
  private View loginLoginBtnView;

  @UiThread
  public BoundPhoneAct_ViewBinding(BoundPhoneAct target) {
    // The one-argument form searches the whole window, starting from the decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoundPhoneAct_ViewBinding(final BoundPhoneAct target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is not found, and this description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.edit_verify_pwd_et, "field 'editVerifyPwdEt' and method 'afterPhoneNumChange'");
    target.editVerifyPwdEt = Utils.castView(view, R.id.edit_verify_pwd_et, "field 'editVerifyPwdEt'", EditText.class);
    editVerifyPwdView = view;
    editVerifyPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only this callback forwards, which matches the AFTER_TEXT_CHANGED choice on the handler;
        // the other two are left empty.
        target.afterPhoneNumChange();
      }
    };
    ((TextView) view).addTextChangedListener(editVerifyPwdTextWatcher);
    target.editPwdErrorMsg = Utils.findRequiredViewAsType(source, R.id.edit_pwd_error_msg, "field 'editPwdErrorMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_login_btn, "field 'loginLoginBtn' and method 'onViewClicked'");
    target.loginLoginBtn = Utils.castView(view, R.id.login_login_btn, "field 'loginLoginBtn'", TextView.class);
    loginLoginBtnView = view;
    // The debouncing listener filters rapid repeat clicks, so one burst of taps starts the verify
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editPhoneMsg = Utils.findRequiredViewAsType(source, R.id.edit_phone_msg, "field 'editPhoneMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundPhoneAct target = this.target;
    // target is nulled just below, so a second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editVerifyPwdEt = null;
    target.editPwdErrorMsg = null;
    target.loginLoginBtn = null;
    target.editPhoneMsg = null;

    ((TextView) editVerifyPwdView).removeTextChangedListener(editVerifyPwdTextWatcher);
    editVerifyPwdTextWatcher = null;
    editVerifyPwdView = null;
    // The listeners are removed through the stored views because the target's fields were already
    // nulled above.
    loginLoginBtnView.setOnClickListener(null);
    loginLoginBtnView = null;
  }
}
