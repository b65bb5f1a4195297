/*
 * Fills and clears the two view fields of ActivityShareDialogFgm. The constructor looks each view
 * up by id in the given root and casts it, and unbind releases both fields. Each instance can be
 * unbound only once.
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

public class ActivityShareDialogFgm_ViewBinding implements Unbinder {
  private ActivityShareDialogFgm target;

  @UiThread
  public ActivityShareDialogFgm_ViewBinding(ActivityShareDialogFgm target, View source) {
    this.target = target;

    // Fails with the quoted field description in its message if the root lacks this id or the view
    // found is not an ImageView.
    target.dialogActivityShareClose = Utils.findRequiredViewAsType(source, R.id.dialog_activity_share_close, "field 'dialogActivityShareClose'", ImageView.class);
    target.dialogActivityShareOk = Utils.findRequiredViewAsType(source, R.id.dialog_activity_share_ok, "field 'dialogActivityShareOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityShareDialogFgm target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogActivityShareClose = null;
    target.dialogActivityShareOk = null;
  }
}
