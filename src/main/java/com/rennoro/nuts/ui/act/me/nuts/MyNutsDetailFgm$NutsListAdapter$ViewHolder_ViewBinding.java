/*
 * Binds the description, time and amount text views of a detail row to its view holder's fields.
 * unbind() nulls those fields and can run only once, because the second call finds target already
 * cleared and throws IllegalStateException.
 */
package com.rennoro.nuts.ui.act.me.nuts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class MyNutsDetailFgm$NutsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyNutsDetailFgm.NutsListAdapter.ViewHolder target;

  @UiThread
  public MyNutsDetailFgm$NutsListAdapter$ViewHolder_ViewBinding(
      MyNutsDetailFgm.NutsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView.
    target.mNutsDetailTxt = Utils.findRequiredViewAsType(source, R.id.nuts_detail_txt, "field 'mNutsDetailTxt'", TextView.class);
    target.mNutsDetailTime = Utils.findRequiredViewAsType(source, R.id.nuts_detail_time, "field 'mNutsDetailTime'", TextView.class);
    target.mNutsDetailNum = Utils.findRequiredViewAsType(source, R.id.nuts_detail_num, "field 'mNutsDetailNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNutsDetailFgm.NutsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNutsDetailTxt = null;
    target.mNutsDetailTime = null;
    target.mNutsDetailNum = null;
  }
}
