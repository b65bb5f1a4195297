/*
 * Connects EditPwdAct's seven annotated fields to views found under a root view. Clicks on the
 * submit button go through a debouncing listener to onViewClicked. The button is the only view
 * kept here, since it is the only one given a listener; the text watchers are added by EditPwdAct
 * itself. unbind clears the fields, detaches the click listener and may run only once.
 */
package com.rennoro.nuts.ui.act.me.editphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class EditPwdAct_ViewBinding implements Unbinder {
  private EditPwdAct target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View loginLoginBtnView;

  @UiThread
  public EditPwdAct_ViewBinding(EditPwdAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPwdAct_ViewBinding(final EditPwdAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.editOldPwdEt = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd_et, "field 'editOldPwdEt'", EditText.class);
    target.editPwdErrorPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd_error_pwd, "field 'editPwdErrorPwd'", TextView.class);
    target.editNewPwdEt = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd_et, "field 'editNewPwdEt'", EditText.class);
    target.editPwdErrorRule = Utils.findRequiredViewAsType(source, R.id.edit_pwd_error_rule, "field 'editPwdErrorRule'", TextView.class);
    target.editVerifyPwdEt = Utils.findRequiredViewAsType(source, R.id.edit_verify_pwd_et, "field 'editVerifyPwdEt'", EditText.class);
    target.editPwdErrorMsg = Utils.findRequiredViewAsType(source, R.id.edit_pwd_error_msg, "field 'editPwdErrorMsg'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_login_btn, "field 'loginLoginBtn' and method 'onViewClicked'");
    target.loginLoginBtn = Utils.castView(view, R.id.login_login_btn, "field 'loginLoginBtn'", TextView.class);
    loginLoginBtnView = view;
    // The debouncing listener drops rapid repeat taps, so one burst sends a single update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPwdAct target = this.target;
    // target is cleared right after this check, so calling unbind twice throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldPwdEt = null;
    target.editPwdErrorPwd = null;
    target.editNewPwdEt = null;
    target.editPwdErrorRule = null;
    target.editVerifyPwdEt = null;
    target.editPwdErrorMsg = null;
    target.loginLoginBtn = null;

    // The click listener is removed so the released view no longer calls back into the activity.
    loginLoginBtnView.setOnClickListener(null);
    loginLoginBtnView = null;
  }
}
