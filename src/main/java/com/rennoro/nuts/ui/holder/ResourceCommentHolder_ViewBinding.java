/*
 * Assigns the holder's comment RecyclerView from the item layout by id and clears it again on
 * unbind; the constructor runs on the UI thread before bindView uses the field.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceCommentHolder_ViewBinding implements Unbinder {
  private ResourceCommentHolder target;

  @UiThread
  public ResourceCommentHolder_ViewBinding(ResourceCommentHolder target, View source) {
    this.target = target;

    target.cmtList = Utils.findRequiredViewAsType(source, R.id.comment_column, "field 'cmtList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceCommentHolder target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmtList = null;
  }
}
