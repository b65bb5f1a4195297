/*
 * Wires the five views of a ResourceActivityInfoBottomHolder to the matching views of its item
 * layout, and later releases them. The constructor looks up each view by id in the source view and
 * stores it straight into the holder's package-visible fields. unbind clears those fields again
 * and may run only once per binding.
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

public class ResourceActivityInfoBottomHolder_ViewBinding implements Unbinder {
  private ResourceActivityInfoBottomHolder target;

  /**
   * Each lookup throws if source has no view with that id or the view is not of the requested
   * class; the quoted field name appears in that error message.
   */
  @UiThread
  public ResourceActivityInfoBottomHolder_ViewBinding(ResourceActivityInfoBottomHolder target,
      View source) {
    this.target = target;

    target.mCommonDetailActivityInfoBottomTime = Utils.findRequiredViewAsType(source, R.id.common_detail_activity_info_bottom_time, "field 'mCommonDetailActivityInfoBottomTime'", TextView.class);
    target.mCommonDetailActivityInfoBottomLocation = Utils.findRequiredViewAsType(source, R.id.common_detail_activity_info_bottom_location, "field 'mCommonDetailActivityInfoBottomLocation'", TextView.class);
    target.common_detail_activity_info_bottom_location_layout = Utils.findRequiredViewAsType(source, R.id.common_detail_activity_info_bottom_location_layout, "field 'common_detail_activity_info_bottom_location_layout'", LinearLayout.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.common_detail_activity_info_desc_layout, "field 'descLayout'", LinearLayout.class);
    target.mCommonDetailActivityInfoBottomDesc = Utils.findRequiredViewAsType(source, R.id.common_detail_activity_info_bottom_desc, "field 'mCommonDetailActivityInfoBottomDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceActivityInfoBottomHolder target = this.target;
    // A second call fails here instead of nulling the fields again, because the first call already
    // cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonDetailActivityInfoBottomTime = null;
    target.mCommonDetailActivityInfoBottomLocation = null;
    target.common_detail_activity_info_bottom_location_layout = null;
    target.descLayout = null;
    target.mCommonDetailActivityInfoBottomDesc = null;
  }
}
