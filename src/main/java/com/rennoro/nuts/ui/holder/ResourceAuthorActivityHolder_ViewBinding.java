/*
 * Finds the activity row's image and title views by id and assigns them to the holder; unbind
 * nulls both fields.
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

public class ResourceAuthorActivityHolder_ViewBinding implements Unbinder {
  private ResourceAuthorActivityHolder target;

  @UiThread
  public ResourceAuthorActivityHolder_ViewBinding(ResourceAuthorActivityHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view type does
    // not match.
    target.mAuthorActivityImg = Utils.findRequiredViewAsType(source, R.id.author_activity_img, "field 'mAuthorActivityImg'", ImageView.class);
    target.mAuthorActivityTitle = Utils.findRequiredViewAsType(source, R.id.author_activity_title, "field 'mAuthorActivityTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceAuthorActivityHolder target = this.target;
    // Calling unbind after the bindings are cleared throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthorActivityImg = null;
    target.mAuthorActivityTitle = null;
  }
}
