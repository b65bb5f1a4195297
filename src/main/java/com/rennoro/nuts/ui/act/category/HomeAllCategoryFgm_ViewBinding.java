/*
 * Butter Knife binding that extends the base fragment binding: it finds the required ptrContainer
 * view in the layout for the fragment, and on unbind clears that field before the base binding
 * clears its own.
 */
package com.rennoro.nuts.ui.act.category;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeAllCategoryFgm_ViewBinding extends BaseRecyclerViewFgm_ViewBinding {
  private HomeAllCategoryFgm target;

  @UiThread
  public HomeAllCategoryFgm_ViewBinding(HomeAllCategoryFgm target, View source) {
    super(target, source);

    this.target = target;

    target.ptrContainer = Utils.findRequiredViewAsType(source, R.id.ptrContainer, "field 'ptrContainer'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeAllCategoryFgm target = this.target;
    // A second unbind throws here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrContainer = null;

    super.unbind();
  }
}
