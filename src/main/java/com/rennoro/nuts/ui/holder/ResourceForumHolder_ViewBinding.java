/*
 * Assigns the horizontal forum RecyclerView and the title_bar LinearLayout from the item layout by
 * id, and sets both to null on unbind. A missing id or a view of another class makes the lookup
 * throw with the field's name.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceForumHolder_ViewBinding implements Unbinder {
  private ResourceForumHolder target;

  @UiThread
  public ResourceForumHolder_ViewBinding(ResourceForumHolder target, View source) {
    this.target = target;

    target.home_forum = Utils.findRequiredViewAsType(source, R.id.home_forum, "field 'home_forum'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceForumHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_forum = null;
    target.layout = null;
  }
}
