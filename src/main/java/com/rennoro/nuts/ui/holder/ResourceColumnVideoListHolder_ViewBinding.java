/*
 * Connects the holder's four view fields to views found by id in the row layout, and unbind later
 * sets those fields back to null.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceColumnVideoListHolder_ViewBinding implements Unbinder {
  private ResourceColumnVideoListHolder target;

  /**
   * A missing view or a view of the wrong type makes the lookup throw, and the quoted field name
   * appears in that error.
   */
  @UiThread
  public ResourceColumnVideoListHolder_ViewBinding(ResourceColumnVideoListHolder target,
      View source) {
    this.target = target;

    target.columnList = Utils.findRequiredViewAsType(source, R.id.re_column_list, "field 'columnList'", RecyclerView.class);
    target.columnMore = Utils.findRequiredViewAsType(source, R.id.re_column_more, "field 'columnMore'", RelativeLayout.class);
    target.columnPlay = Utils.findRequiredViewAsType(source, R.id.re_column_play, "field 'columnPlay'", TextView.class);
    target.columnDownload = Utils.findRequiredViewAsType(source, R.id.re_column_download, "field 'columnDownload'", TextView.class);
  }

  /**
   * Clears the fields once; the target is nulled first, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResourceColumnVideoListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnList = null;
    target.columnMore = null;
    target.columnPlay = null;
    target.columnDownload = null;
  }
}
