/*
 * Connects VerifyCodeAct's annotated fields and click handler to views in its layout, and
 * disconnects them again. The constructor finds each view by id and casts it to the field's type.
 * For the SMS code view and the submit view it also installs a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind nulls the fields and removes those two listeners, and may run
 * only once.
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

public class VerifyCodeAct_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private VerifyCodeAct target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131296974;
  private View view2131297368;

  @UiThread
  public VerifyCodeAct_ViewBinding(VerifyCodeAct target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCodeAct_ViewBinding(final VerifyCodeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying the quoted description if the id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.forget_pwd_get_sms_code, "field 'mForgetPwdGetSmsCode' and method 'onViewClicked'");
    target.mForgetPwdGetSmsCode = Utils.castView(view, R.id.forget_pwd_get_sms_code, "field 'mForgetPwdGetSmsCode'", TextView.class);
    view2131296974 = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editVerifyPwdEt = Utils.findRequiredViewAsType(source, R.id.edit_verify_pwd_et, "field 'editVerifyPwdEt'", EditText.class);
    target.editPwdErrorMsg = Utils.findRequiredViewAsType(source, R.id.edit_pwd_error_msg, "field 'editPwdErrorMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_login_btn, "field 'loginLoginBtn' and method 'onViewClicked'");
    target.loginLoginBtn = Utils.castView(view, R.id.login_login_btn, "field 'loginLoginBtn'", TextView.class);
    view2131297368 = view;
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
    VerifyCodeAct target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgetPwdGetSmsCode = null;
    target.editVerifyPwdEt = null;
    target.editPwdErrorMsg = null;
    target.loginLoginBtn = null;

    // Removing the listeners drops their reference to the activity along with the views.
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
  }
}
