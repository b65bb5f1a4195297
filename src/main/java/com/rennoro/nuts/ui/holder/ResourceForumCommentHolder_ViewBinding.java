/*
 * Assigns the forum comment RecyclerView and the show-all TextView from the item layout by id, and
 * sets both to null on unbind. Each lookup throws, naming the field, if its id is missing or the
 * view has another type.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceForumCommentHolder_ViewBinding implements Unbinder {
  private ResourceForumCommentHolder target;

  @UiThread
  public ResourceForumCommentHolder_ViewBinding(ResourceForumCommentHolder target, View source) {
    this.target = target;

    target.forumCmtList = Utils.findRequiredViewAsType(source, R.id.forum_cmt_list, "field 'forumCmtList'", RecyclerView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.forum_cmt_show_all, "field 'all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceForumCommentHolder target = this.target;
    // Unbinding a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forumCmtList = null;
    target.all = null;
  }
}
