/*
 * Connects the icon, name, description, layout and follow button of an author row to an
 * AuthorHHolder, and clears them again in unbind. Each view is looked up by id and cast when the
 * binding is created. A binding can be unbound only once.
 */
package com.rennoro.nuts.ui.adapter.author;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.roundimg.RoundedImageView;

public class AuthorHApt$AuthorHHolder_ViewBinding implements Unbinder {
  private AuthorHApt.AuthorHHolder target;

  @UiThread
  public AuthorHApt$AuthorHHolder_ViewBinding(AuthorHApt.AuthorHHolder target, View source) {
    this.target = target;

    target.mItemAuthorIcon = Utils.findRequiredViewAsType(source, R.id.item_author_icon, "field 'mItemAuthorIcon'", RoundedImageView.class);
    target.mItemAuthorName = Utils.findRequiredViewAsType(source, R.id.item_author_name, "field 'mItemAuthorName'", TextView.class);
    target.mItemAuthorDesc = Utils.findRequiredViewAsType(source, R.id.item_author_desc, "field 'mItemAuthorDesc'", TextView.class);
    // The id here is item_author_find_layout, while the other adapter binds a field of the same
    // name to item_author_layout.
    target.mItemAuthorLayout = Utils.findRequiredViewAsType(source, R.id.item_author_find_layout, "field 'mItemAuthorLayout'", RelativeLayout.class);
    target.mItenAuthorAttend = Utils.findRequiredViewAsType(source, R.id.item_author_attend, "field 'mItenAuthorAttend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorHApt.AuthorHHolder target = this.target;
    // Calling unbind again after the fields were cleared throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemAuthorIcon = null;
    target.mItemAuthorName = null;
    target.mItemAuthorDesc = null;
    target.mItemAuthorLayout = null;
    target.mItenAuthorAttend = null;
  }
}
