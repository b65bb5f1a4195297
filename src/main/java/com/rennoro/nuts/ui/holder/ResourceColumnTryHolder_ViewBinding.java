/*
 * Binds the try holder's image, title, description and play views by id, and unbind drops them and
 * the holder reference again. Unbind must follow construction and may be called only once.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceColumnTryHolder_ViewBinding implements Unbinder {
  private ResourceColumnTryHolder target;

  @UiThread
  public ResourceColumnTryHolder_ViewBinding(ResourceColumnTryHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or is not of the stated type. The quoted
    // field name makes the error point at the right view.
    target.columnTryImg = Utils.findRequiredViewAsType(source, R.id.column_try_img, "field 'columnTryImg'", ImageView.class);
    target.columnTryTitle = Utils.findRequiredViewAsType(source, R.id.column_try_title, "field 'columnTryTitle'", TextView.class);
    target.columnTryDesc = Utils.findRequiredViewAsType(source, R.id.column_try_desc, "field 'columnTryDesc'", TextView.class);
    target.columnTryPlay = Utils.findRequiredViewAsType(source, R.id.column_try_play, "field 'columnTryPlay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceColumnTryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call stops at the null check
    // above.
    this.target = null;

    // Nulling the fields stops the holder from keeping these views reachable after unbinding.
    target.columnTryImg = null;
    target.columnTryTitle = null;
    target.columnTryDesc = null;
    target.columnTryPlay = null;
  }
}
