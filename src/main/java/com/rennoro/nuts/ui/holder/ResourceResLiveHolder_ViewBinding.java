/*
 * Binds the three live row views of ResourceResLiveHolder by id and releases them in unbind.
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

public class ResourceResLiveHolder_ViewBinding implements Unbinder {
  private ResourceResLiveHolder target;

  @UiThread
  public ResourceResLiveHolder_ViewBinding(ResourceResLiveHolder target, View source) {
    this.target = target;

    // Lookups are required and typed, so a missing id or a wrong view class throws at
    // construction, naming the field.
    target.commonDetailLiveImage = Utils.findRequiredViewAsType(source, R.id.common_detail_live_image, "field 'commonDetailLiveImage'", ImageView.class);
    target.commonDetailLiveTitle = Utils.findRequiredViewAsType(source, R.id.common_detail_live_title, "field 'commonDetailLiveTitle'", TextView.class);
    target.commonDetailLivePrice = Utils.findRequiredViewAsType(source, R.id.common_detail_live_price, "field 'commonDetailLivePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceResLiveHolder target = this.target;
    // Calling unbind again after it has cleared target throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder without view references.
    target.commonDetailLiveImage = null;
    target.commonDetailLiveTitle = null;
    target.commonDetailLivePrice = null;
  }
}
