/*
 * Finds the author footer's avatar image, nickname text and clickable layout by id in the source
 * view. It assigns them to the holder's fields, and unbind clears all three.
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

public class ResourceAuthorBottomHolder_ViewBinding implements Unbinder {
  private ResourceAuthorBottomHolder target;

  @UiThread
  public ResourceAuthorBottomHolder_ViewBinding(ResourceAuthorBottomHolder target,
      View source) {
    this.target = target;

    // Typed lookups throw an exception naming the field when the id is missing or the view is not
    // the expected type.
    target.mCommonDetailAuthorBottomHeader = Utils.findRequiredViewAsType(source, R.id.common_detail_author_bottom_header, "field 'mCommonDetailAuthorBottomHeader'", ImageView.class);
    target.mCommonDetailAuthorBottomNickname = Utils.findRequiredViewAsType(source, R.id.common_detail_author_bottom_nickname, "field 'mCommonDetailAuthorBottomNickname'", TextView.class);
    // The layout field is a plain View, so the untyped lookup is used.
    target.mCommonDetailAuthorBottomLayout = Utils.findRequiredView(source, R.id.common_detail_author_bottom_layout, "field 'mCommonDetailAuthorBottomLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceAuthorBottomHolder target = this.target;
    // Unbinding a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonDetailAuthorBottomHeader = null;
    target.mCommonDetailAuthorBottomNickname = null;
    target.mCommonDetailAuthorBottomLayout = null;
  }
}
