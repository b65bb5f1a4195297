/*
 * Connects HomeForumApt.ForumItemHolder's image and title fields to the views of one home forum
 * row and clears them again on unbind. A second unbind throws IllegalStateException.
 */
package com.rennoro.nuts.ui.adapter.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class HomeForumApt$ForumItemHolder_ViewBinding implements Unbinder {
  private HomeForumApt.ForumItemHolder target;

  @UiThread
  public HomeForumApt$ForumItemHolder_ViewBinding(HomeForumApt.ForumItemHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if their id is missing from the row or belongs to a view of another
    // class.
    target.homeForumImg = Utils.findRequiredViewAsType(source, R.id.home_forum_img, "field 'homeForumImg'", ImageView.class);
    target.homeForumTitle = Utils.findRequiredViewAsType(source, R.id.home_forum_title, "field 'homeForumTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeForumApt.ForumItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeForumImg = null;
    target.homeForumTitle = null;
  }
}
