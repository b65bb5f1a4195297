/*
 * Extends the base fragment binding with the ptrContainer view. The superclass binds its own
 * fields first, and then this class looks up ptrContainer. unbind clears ptrContainer and then
 * hands the rest of the cleanup to the superclass.
 */
package com.rennoro.nuts.ui.act.category;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeAllActivityFgm_ViewBinding extends BaseRecyclerViewFgm_ViewBinding {
  private HomeAllActivityFgm target;

  @UiThread
  public HomeAllActivityFgm_ViewBinding(HomeAllActivityFgm target, View source) {
    super(target, source);

    this.target = target;

    target.ptrContainer = Utils.findRequiredViewAsType(source, R.id.ptrContainer, "field 'ptrContainer'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeAllActivityFgm target = this.target;
    // A repeated unbind fails here, before the superclass cleanup is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrContainer = null;

    super.unbind();
  }
}
