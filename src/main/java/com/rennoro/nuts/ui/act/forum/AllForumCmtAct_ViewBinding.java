/*
 * ButterKnife binding that looks up report_del_success_txt for AllForumCmtAct from a root view and
 * clears that field again on unbind.
 */
package com.rennoro.nuts.ui.act.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class AllForumCmtAct_ViewBinding implements Unbinder {
  private AllForumCmtAct target;

  @UiThread
  public AllForumCmtAct_ViewBinding(AllForumCmtAct target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllForumCmtAct_ViewBinding(AllForumCmtAct target, View source) {
    this.target = target;

    // Throws if no TextView with this id is found.
    target.report_del_success_txt = Utils.findRequiredViewAsType(source, R.id.report_del_success_txt, "field 'report_del_success_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllForumCmtAct target = this.target;
    // A second unbind throws instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_del_success_txt = null;
  }
}
