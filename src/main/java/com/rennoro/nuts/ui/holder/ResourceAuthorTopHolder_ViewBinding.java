/*
 * Assigns the four views of ResourceAuthorTopHolder from its item layout and releases them. Each
 * lookup requires its id to be present under source with the listed type. unbind nulls the holder
 * fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceAuthorTopHolder_ViewBinding implements Unbinder {
  private ResourceAuthorTopHolder target;

  /**
   * Marked UiThread because it reads and assigns views from the layout hierarchy.
   */
  @UiThread
  public ResourceAuthorTopHolder_ViewBinding(ResourceAuthorTopHolder target, View source) {
    this.target = target;

    target.mCommonDetailAuthorHeader = Utils.findRequiredViewAsType(source, R.id.common_detail_author_header, "field 'mCommonDetailAuthorHeader'", ImageView.class);
    // The follow field must be a TextView, because the holder sets both its text and its selected
    // state.
    target.mCommonDetailAuthorFollow = Utils.findRequiredViewAsType(source, R.id.common_detail_author_follow, "field 'mCommonDetailAuthorFollow'", TextView.class);
    target.mCommonDetailAuthorNickname = Utils.findRequiredViewAsType(source, R.id.common_detail_author_nickname, "field 'mCommonDetailAuthorNickname'", TextView.class);
    target.mCommonDetailAuthorDesc = Utils.findRequiredViewAsType(source, R.id.common_detail_author_desc, "field 'mCommonDetailAuthorDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before target is cleared, so the holder's fields can still be nulled after
    // this.target becomes null.
    ResourceAuthorTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonDetailAuthorHeader = null;
    target.mCommonDetailAuthorFollow = null;
    target.mCommonDetailAuthorNickname = null;
    target.mCommonDetailAuthorDesc = null;
  }
}
