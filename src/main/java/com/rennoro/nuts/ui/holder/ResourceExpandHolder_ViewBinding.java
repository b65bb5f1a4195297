/*
 * Assigns the toggle's label TextView and its clickable LinearLayout wrapper from the item layout
 * by id, and clears both on unbind. Each lookup throws if its id is missing or the view is not the
 * declared type, so the layout must provide both.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceExpandHolder_ViewBinding implements Unbinder {
  private ResourceExpandHolder target;

  @UiThread
  public ResourceExpandHolder_ViewBinding(ResourceExpandHolder target, View source) {
    this.target = target;

    target.mAuthorSynopsisRetract = Utils.findRequiredViewAsType(source, R.id.author_synopsis_retract, "field 'mAuthorSynopsisRetract'", TextView.class);
    target.mAuthorSynopsisRetractLayout = Utils.findRequiredViewAsType(source, R.id.author_synopsis_retract_layout, "field 'mAuthorSynopsisRetractLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceExpandHolder target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthorSynopsisRetract = null;
    target.mAuthorSynopsisRetractLayout = null;
  }
}
