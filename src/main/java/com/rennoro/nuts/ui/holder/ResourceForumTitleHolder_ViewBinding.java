/*
 * Assigns the heading TextView from the item layout by the forum_title id and sets it to null on
 * unbind; the lookup throws if that id is absent or not a TextView.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceForumTitleHolder_ViewBinding implements Unbinder {
  private ResourceForumTitleHolder target;

  @UiThread
  public ResourceForumTitleHolder_ViewBinding(ResourceForumTitleHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.forum_title, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceForumTitleHolder target = this.target;
    // Guards against unbinding twice once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
