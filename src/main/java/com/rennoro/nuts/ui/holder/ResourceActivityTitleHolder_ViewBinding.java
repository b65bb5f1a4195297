/*
 * Assigns the title and price views of a ResourceActivityTitleHolder from its item layout and
 * nulls them on unbind, which may be called only once.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceActivityTitleHolder_ViewBinding implements Unbinder {
  private ResourceActivityTitleHolder target;

  /**
   * Both lookups are required: an absent id, or a view that is not a TextView, stops binding with
   * an error that names the field.
   */
  @UiThread
  public ResourceActivityTitleHolder_ViewBinding(ResourceActivityTitleHolder target, View source) {
    this.target = target;

    target.activity_title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
    target.activity_price = Utils.findRequiredViewAsType(source, R.id.activity_price, "field 'activity_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceActivityTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_title = null;
    target.activity_price = null;
  }
}
