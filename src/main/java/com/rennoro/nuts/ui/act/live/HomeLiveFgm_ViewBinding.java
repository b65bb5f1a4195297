/*
 * Butter Knife view binding for HomeLiveFgm. The constructor binds the base fragment's views
 * first, then finds ptrContainer in the given root and fails if it is missing or of another type.
 * unbind clears this field before clearing the base bindings.
 */
package com.rennoro.nuts.ui.act.live;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeLiveFgm_ViewBinding extends BaseRecyclerViewFgm_ViewBinding {
  private HomeLiveFgm target;

  @UiThread
  public HomeLiveFgm_ViewBinding(HomeLiveFgm target, View source) {
    super(target, source);

    this.target = target;

    target.ptrContainer = Utils.findRequiredViewAsType(source, R.id.ptrContainer, "field 'ptrContainer'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeLiveFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrContainer = null;

    super.unbind();
  }
}
