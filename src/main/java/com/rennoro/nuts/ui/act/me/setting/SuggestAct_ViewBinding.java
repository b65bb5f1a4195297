/*
 * Binds SuggestAct's views: the constructors find the required suggest_ed EditText under a root
 * view and store it in mSuggestEd, and unbind clears that field.
 */
package com.rennoro.nuts.ui.act.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class SuggestAct_ViewBinding implements Unbinder {
  private SuggestAct target;

  @UiThread
  public SuggestAct_ViewBinding(SuggestAct target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestAct_ViewBinding(SuggestAct target, View source) {
    this.target = target;

    target.mSuggestEd = Utils.findRequiredViewAsType(source, R.id.suggest_ed, "field 'mSuggestEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestAct target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuggestEd = null;
  }
}
