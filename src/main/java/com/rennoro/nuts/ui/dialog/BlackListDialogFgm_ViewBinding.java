/*
 * Assigns and later clears the two view fields of BlackListDialogFgm, looking each one up by id in
 * the given root view with a required, type-checked lookup. Unbind may be called only once per
 * instance.
 */
package com.rennoro.nuts.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class BlackListDialogFgm_ViewBinding implements Unbinder {
  private BlackListDialogFgm target;

  @UiThread
  public BlackListDialogFgm_ViewBinding(BlackListDialogFgm target, View source) {
    this.target = target;

    // The description string appears in the exception raised when the id is absent or the view is
    // of another type.
    target.dialogBlackClose = Utils.findRequiredViewAsType(source, R.id.dialog_black_close, "field 'dialogBlackClose'", ImageView.class);
    target.dialogBlackOk = Utils.findRequiredViewAsType(source, R.id.dialog_black_ok, "field 'dialogBlackOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListDialogFgm target = this.target;
    // Because target is cleared right after this check, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBlackClose = null;
    target.dialogBlackOk = null;
  }
}
