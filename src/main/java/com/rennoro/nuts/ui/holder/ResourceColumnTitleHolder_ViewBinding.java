/*
 * Binds the holder's title TextView from the given item view and clears it again on unbind. The
 * constructor does the lookup, and unbind may run only once per binding object.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceColumnTitleHolder_ViewBinding implements Unbinder {
  private ResourceColumnTitleHolder target;

  @UiThread
  public ResourceColumnTitleHolder_ViewBinding(ResourceColumnTitleHolder target, View source) {
    this.target = target;

    // The id is looked up under the source view and cast to TextView; the quoted field name is
    // only used in the error raised when the view is missing or has another type.
    target.common_column_title = Utils.findRequiredViewAsType(source, R.id.common_column_title, "field 'common_column_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceColumnTitleHolder target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_column_title = null;
  }
}
