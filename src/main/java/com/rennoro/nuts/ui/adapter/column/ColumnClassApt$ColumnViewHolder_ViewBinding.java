/*
 * Binds the seven views of ColumnClassApt's row holder by id and clears them again in unbind. The
 * views are image, title, update time, description, an inner layout, the number text and the row
 * background layout. Two fields break the naming pattern: itemClassDate comes from class_item_date
 * and layout from item_my_class_layout. Renaming either id means updating both this class and the
 * holder's annotations.
 */
package com.rennoro.nuts.ui.adapter.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ColumnClassApt$ColumnViewHolder_ViewBinding implements Unbinder {
  private ColumnClassApt.ColumnViewHolder target;

  @UiThread
  public ColumnClassApt$ColumnViewHolder_ViewBinding(ColumnClassApt.ColumnViewHolder target,
      View source) {
    this.target = target;

    // Any lookup throws if its id is missing from source or the view is of a different class. The
    // quoted string names the field in that message.
    target.itemClassImage = Utils.findRequiredViewAsType(source, R.id.item_class_image, "field 'itemClassImage'", ImageView.class);
    target.itemClassTitle = Utils.findRequiredViewAsType(source, R.id.item_class_title, "field 'itemClassTitle'", TextView.class);
    target.itemClassTime = Utils.findRequiredViewAsType(source, R.id.item_class_time, "field 'itemClassTime'", TextView.class);
    target.itemClassDesc = Utils.findRequiredViewAsType(source, R.id.item_class_desc, "field 'itemClassDesc'", TextView.class);
    target.itemColumnLayout = Utils.findRequiredViewAsType(source, R.id.item_column_layout, "field 'itemColumnLayout'", RelativeLayout.class);
    target.itemClassDate = Utils.findRequiredViewAsType(source, R.id.class_item_date, "field 'itemClassDate'", TextView.class);
    // This RelativeLayout is the view whose background ColumnClassApt recolors by read state, so
    // its id must stay on the row's background element.
    target.layout = Utils.findRequiredViewAsType(source, R.id.item_my_class_layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnClassApt.ColumnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw on the check above instead of running
    // twice.
    this.target = null;

    target.itemClassImage = null;
    target.itemClassTitle = null;
    target.itemClassTime = null;
    target.itemClassDesc = null;
    target.itemColumnLayout = null;
    target.itemClassDate = null;
    target.layout = null;
  }
}
