/*
 * Binds the avatar, the follow button and three text views of a ResourceArticleAuthorTopHolder to
 * its fields, and clears all five on unbind. The holder relies on every one being present, since
 * its bindView sets visibility or text on each of them without checks.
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

public class ResourceArticleAuthorTopHolder_ViewBinding implements Unbinder {
  private ResourceArticleAuthorTopHolder target;

  /**
   * All five lookups are required, including both name views, so the layout must contain the
   * no-description name view as well as the plain one. A missing id or a wrong class raises an
   * error naming the field.
   */
  @UiThread
  public ResourceArticleAuthorTopHolder_ViewBinding(ResourceArticleAuthorTopHolder target,
      View source) {
    this.target = target;

    target.mCommonDetailAuthorHeader = Utils.findRequiredViewAsType(source, R.id.common_detail_author_header, "field 'mCommonDetailAuthorHeader'", ImageView.class);
    target.mCommonDetailAuthorFollow = Utils.findRequiredViewAsType(source, R.id.common_detail_author_follow, "field 'mCommonDetailAuthorFollow'", TextView.class);
    target.common_detail_author_nickname_nodesc = Utils.findRequiredViewAsType(source, R.id.common_detail_author_nickname_nodesc, "field 'common_detail_author_nickname_nodesc'", TextView.class);
    target.mCommonDetailAuthorNickname = Utils.findRequiredViewAsType(source, R.id.common_detail_author_nickname, "field 'mCommonDetailAuthorNickname'", TextView.class);
    target.mCommonDetailAuthorDesc = Utils.findRequiredViewAsType(source, R.id.common_detail_author_desc, "field 'mCommonDetailAuthorDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceArticleAuthorTopHolder target = this.target;
    // Throws on a second call because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonDetailAuthorHeader = null;
    target.mCommonDetailAuthorFollow = null;
    target.common_detail_author_nickname_nodesc = null;
    target.mCommonDetailAuthorNickname = null;
    target.mCommonDetailAuthorDesc = null;
  }
}
