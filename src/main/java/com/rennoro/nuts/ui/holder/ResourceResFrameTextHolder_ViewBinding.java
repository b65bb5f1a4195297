/*
 * Binds the single text view of ResourceResFrameTextHolder by id and releases it in unbind.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceResFrameTextHolder_ViewBinding implements Unbinder {
  private ResourceResFrameTextHolder target;

  @UiThread
  public ResourceResFrameTextHolder_ViewBinding(ResourceResFrameTextHolder target, View source) {
    this.target = target;

    // Throws if source has no common_res_frame_text view or it is not a TextView.
    target.common_res_frame_text = Utils.findRequiredViewAsType(source, R.id.common_res_frame_text, "field 'common_res_frame_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceResFrameTextHolder target = this.target;
    // Guards against a second unbind once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_res_frame_text = null;
  }
}
