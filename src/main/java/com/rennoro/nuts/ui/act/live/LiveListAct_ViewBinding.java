/*
 * Connects LiveListAct's fab field to the floating button found under the window's decor view, or
 * under a given root, and clears that field again on unbind.
 */
package com.rennoro.nuts.ui.act.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.rennoro.nuts.R;

/**
 * Binds LiveListAct's floating button from the shared common_activity layout.
 */
public class LiveListAct_ViewBinding implements Unbinder {
  private LiveListAct target;

  @UiThread
  public LiveListAct_ViewBinding(LiveListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListAct_ViewBinding(LiveListAct target, View source) {
    this.target = target;

    // Throws when no view with this id exists under source, or when the view found is not a
    // FloatingActionButton.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListAct target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
  }
}
