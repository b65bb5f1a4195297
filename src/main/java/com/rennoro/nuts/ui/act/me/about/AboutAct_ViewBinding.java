/*
 * Binds the version text view of an AboutAct to its field, either from the activity window or from
 * a given root view, and clears the field on unbind.
 */
package com.rennoro.nuts.ui.act.me.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class AboutAct_ViewBinding implements Unbinder {
  private AboutAct target;

  @UiThread
  public AboutAct_ViewBinding(AboutAct target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAct_ViewBinding(AboutAct target, View source) {
    this.target = target;

    target.nutsVersion = Utils.findRequiredViewAsType(source, R.id.nuts_version, "field 'nutsVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAct target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nutsVersion = null;
  }
}
