/*
 * Looks up the five views of ColumnApt's holder in the row view and stores them in the holder,
 * then releases them on unbind. The five views are cover image, title, description, price and
 * subtitle. Each lookup throws if its id is missing or the view has another type, so the row
 * layout must contain all five ids.
 */
package com.rennoro.nuts.ui.adapter.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ColumnApt$ColumnHolder_ViewBinding implements Unbinder {
  private ColumnApt.ColumnHolder target;

  @UiThread
  public ColumnApt$ColumnHolder_ViewBinding(ColumnApt.ColumnHolder target, View source) {
    this.target = target;

    // The quoted string names the holder field in the exception thrown when this lookup fails.
    target.itemColumnImage = Utils.findRequiredViewAsType(source, R.id.item_column_image, "field 'itemColumnImage'", ImageView.class);
    target.itemColumnTitle = Utils.findRequiredViewAsType(source, R.id.item_column_title, "field 'itemColumnTitle'", TextView.class);
    target.itemColumnDesc = Utils.findRequiredViewAsType(source, R.id.item_column_desc, "field 'itemColumnDesc'", TextView.class);
    target.itemColumnPrice = Utils.findRequiredViewAsType(source, R.id.item_column_price, "field 'itemColumnPrice'", TextView.class);
    target.itemColumnSubTitle = Utils.findRequiredViewAsType(source, R.id.item_column_sub_title, "field 'itemColumnSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnApt.ColumnHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind single-use. A repeat call throws on the check above
    // instead of touching a holder it has already released.
    this.target = null;

    target.itemColumnImage = null;
    target.itemColumnTitle = null;
    target.itemColumnDesc = null;
    target.itemColumnPrice = null;
    target.itemColumnSubTitle = null;
  }
}
