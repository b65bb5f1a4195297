/*
 * Binds the single FlexboxLayout of a ResourceActivityLabelHolder to its field and clears it on
 * unbind.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.rennoro.nuts.R;

public class ResourceActivityLabelHolder_ViewBinding implements Unbinder {
  private ResourceActivityLabelHolder target;

  @UiThread
  public ResourceActivityLabelHolder_ViewBinding(ResourceActivityLabelHolder target, View source) {
    this.target = target;

    // This lookup is required: if the layout lacks this id, or the view is not a FlexboxLayout,
    // binding fails with an error naming the field.
    target.mCommonDetailLabelList = Utils.findRequiredViewAsType(source, R.id.common_detail_label_list, "field 'mCommonDetailLabelList'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceActivityLabelHolder target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonDetailLabelList = null;
  }
}
