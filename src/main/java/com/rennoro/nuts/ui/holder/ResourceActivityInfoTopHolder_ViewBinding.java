/*
 * Looks up the four header views of a ResourceActivityInfoTopHolder in its item view and assigns
 * them to the holder's fields, then clears those fields again on unbind.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceActivityInfoTopHolder_ViewBinding implements Unbinder {
  private ResourceActivityInfoTopHolder target;

  /**
   * Every lookup is required: a missing id or a view of another class raises an error that names
   * the field, so the layout and the holder must stay in step.
   */
  @UiThread
  public ResourceActivityInfoTopHolder_ViewBinding(ResourceActivityInfoTopHolder target,
      View source) {
    this.target = target;

    target.mCommonDetailActivityInfoName = Utils.findRequiredViewAsType(source, R.id.common_detail_activity_info_name, "field 'mCommonDetailActivityInfoName'", TextView.class);
    target.mCommonDetailActivityInfoTime = Utils.findRequiredViewAsType(source, R.id.common_detail_activity_info_time, "field 'mCommonDetailActivityInfoTime'", TextView.class);
    target.mCommonDetailActivityInfoAddress = Utils.findRequiredViewAsType(source, R.id.common_detail_activity_info_address, "field 'mCommonDetailActivityInfoAddress'", TextView.class);
    target.mCommonDetailActivityInfoPrice = Utils.findRequiredViewAsType(source, R.id.common_detail_activity_info_price, "field 'mCommonDetailActivityInfoPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceActivityInfoTopHolder target = this.target;
    // Capturing and clearing target first makes unbind one-shot; a repeated call throws instead of
    // nulling the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonDetailActivityInfoName = null;
    target.mCommonDetailActivityInfoTime = null;
    target.mCommonDetailActivityInfoAddress = null;
    target.mCommonDetailActivityInfoPrice = null;
  }
}
