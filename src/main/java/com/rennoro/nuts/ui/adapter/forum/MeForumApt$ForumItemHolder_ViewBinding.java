/*
 * Puts two views from a forum list row into the fields of a MeForumApt.ForumItemHolder, and clears
 * them again on unbind. Unbind works only once, because it nulls target on the first call and
 * throws when target is already null.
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

public class MeForumApt$ForumItemHolder_ViewBinding implements Unbinder {
  private MeForumApt.ForumItemHolder target;

  @UiThread
  public MeForumApt$ForumItemHolder_ViewBinding(MeForumApt.ForumItemHolder target, View source) {
    this.target = target;

    // Each view is found by id under source and cast to the given class. A missing view fails with
    // the quoted field name.
    target.homeForumImg = Utils.findRequiredViewAsType(source, R.id.home_forum_img, "field 'homeForumImg'", ImageView.class);
    target.homeForumTitle = Utils.findRequiredViewAsType(source, R.id.home_forum_title, "field 'homeForumTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeForumApt.ForumItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views.
    target.homeForumImg = null;
    target.homeForumTitle = null;
  }
}
