/*
 * Binds the activity's success banner TextView by its id and clears that field again on unbind.
 */
package com.rennoro.nuts.ui.act.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class AllColumnCmtAct_ViewBinding implements Unbinder {
  private AllColumnCmtAct target;

  @UiThread
  public AllColumnCmtAct_ViewBinding(AllColumnCmtAct target) {
    // With no root given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllColumnCmtAct_ViewBinding(AllColumnCmtAct target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing or if the view is not a TextView.
    target.report_del_success_txt = Utils.findRequiredViewAsType(source, R.id.report_del_success_txt, "field 'report_del_success_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllColumnCmtAct target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_del_success_txt = null;
  }
}
