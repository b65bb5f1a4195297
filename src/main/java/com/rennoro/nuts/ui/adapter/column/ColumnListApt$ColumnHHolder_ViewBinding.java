/*
 * Connects the five view fields of a ColumnListApt row holder to views in its inflated item
 * layout, and clears them again on unbind. The constructor looks up each view by id under the
 * given root and casts it to the field's type. unbind drops the holder reference before nulling
 * the fields, so a second call fails instead of running twice.
 */
package com.rennoro.nuts.ui.adapter.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ColumnListApt$ColumnHHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It is null once unbind has run, which is how unbind
   * detects that the bindings are already cleared.
   */
  private ColumnListApt.ColumnHHolder target;

  @UiThread
  public ColumnListApt$ColumnHHolder_ViewBinding(ColumnListApt.ColumnHHolder target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is absent under source or the
    // view has another type. The row layout must therefore contain all five ids.
    target.columnLayout = Utils.findRequiredViewAsType(source, R.id.nuts_column_layout, "field 'columnLayout'", LinearLayout.class);
    target.recommendColumnImage = Utils.findRequiredViewAsType(source, R.id.nuts_column_img, "field 'recommendColumnImage'", ImageView.class);
    target.recommendColumnTitle = Utils.findRequiredViewAsType(source, R.id.nuts_column_title, "field 'recommendColumnTitle'", TextView.class);
    target.recommendColumnDesc = Utils.findRequiredViewAsType(source, R.id.nuts_column_desc, "field 'recommendColumnDesc'", TextView.class);
    target.recommendCOlumnTry = Utils.findRequiredViewAsType(source, R.id.nuts_column_try, "field 'recommendCOlumnTry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnListApt.ColumnHHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnLayout = null;
    target.recommendColumnImage = null;
    target.recommendColumnTitle = null;
    target.recommendColumnDesc = null;
    target.recommendCOlumnTry = null;
  }
}
