/*
 * Looks up the view with id report_del_success_txt inside the activity's decor view and assigns it
 * to the activity's field. unbind clears that field and throws if it is called a second time.
 */
package com.rennoro.nuts.ui.act.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class AllCommentAct_ViewBinding implements Unbinder {
  private AllCommentAct target;

  @UiThread
  public AllCommentAct_ViewBinding(AllCommentAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCommentAct_ViewBinding(AllCommentAct target, View source) {
    this.target = target;

    target.report_del_success_txt = Utils.findRequiredViewAsType(source, R.id.report_del_success_txt, "field 'report_del_success_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommentAct target = this.target;
    // The target is nulled on the first call, so this check turns a second unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_del_success_txt = null;
  }
}
