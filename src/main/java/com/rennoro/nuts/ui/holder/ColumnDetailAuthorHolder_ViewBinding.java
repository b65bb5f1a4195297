/*
 * Looks up the author holder's three annotated views in the row and assigns them, then nulls them
 * on unbind. Every lookup is required, so a missing id fails at construction rather than later in
 * bindView.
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

public class ColumnDetailAuthorHolder_ViewBinding implements Unbinder {
  private ColumnDetailAuthorHolder target;

  @UiThread
  public ColumnDetailAuthorHolder_ViewBinding(ColumnDetailAuthorHolder target, View source) {
    this.target = target;

    target.columnDesc = Utils.findRequiredViewAsType(source, R.id.column_author_desc, "field 'columnDesc'", TextView.class);
    target.columnImg = Utils.findRequiredViewAsType(source, R.id.column_author_img, "field 'columnImg'", ImageView.class);
    target.columnName = Utils.findRequiredViewAsType(source, R.id.column_author_name, "field 'columnName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnDetailAuthorHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnDesc = null;
    target.columnImg = null;
    target.columnName = null;
  }
}
