/*
 * Binds the bottom_music frame of ColumnReadListAct to its bottomMusic field and clears that field
 * again on unbind. The one-argument constructor looks the view up from the window's decor view.
 * unbind works once only, and a second call throws IllegalStateException.
 */
package com.rennoro.nuts.ui.act.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ColumnReadListAct_ViewBinding implements Unbinder {
  private ColumnReadListAct target;

  @UiThread
  public ColumnReadListAct_ViewBinding(ColumnReadListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnReadListAct_ViewBinding(ColumnReadListAct target, View source) {
    this.target = target;

    target.bottomMusic = Utils.findRequiredViewAsType(source, R.id.bottom_music, "field 'bottomMusic'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnReadListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomMusic = null;
  }
}
