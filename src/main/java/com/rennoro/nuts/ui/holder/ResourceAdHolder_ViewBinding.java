/*
 * Binds the ad ImageView of a ResourceAdHolder to its field and releases it on unbind.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceAdHolder_ViewBinding implements Unbinder {
  private ResourceAdHolder target;

  @UiThread
  public ResourceAdHolder_ViewBinding(ResourceAdHolder target, View source) {
    this.target = target;

    // Fails with an error naming the field when the layout has no such id or the view is not an
    // ImageView.
    target.mCommonDetailAd = Utils.findRequiredViewAsType(source, R.id.common_detail_ad, "field 'mCommonDetailAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceAdHolder target = this.target;
    // One-shot: a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonDetailAd = null;
  }
}
