/*
 * Assigns the forum comment RecyclerView from the item layout by id and sets it to null on unbind;
 * the lookup throws if forum_cmt_list is absent or not a RecyclerView.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceForumBottomHolder_ViewBinding implements Unbinder {
  private ResourceForumBottomHolder target;

  @UiThread
  public ResourceForumBottomHolder_ViewBinding(ResourceForumBottomHolder target, View source) {
    this.target = target;

    target.forumCmtList = Utils.findRequiredViewAsType(source, R.id.forum_cmt_list, "field 'forumCmtList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceForumBottomHolder target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forumCmtList = null;
  }
}
