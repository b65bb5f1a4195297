/*
 * Fills the fragment's four overlay fields from a root view, and clears them again on unbind.
 */
package com.rennoro.nuts.ui.act.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class BaseRecyclerViewFgm_ViewBinding implements Unbinder {
  private BaseRecyclerViewFgm target;

  @UiThread
  public BaseRecyclerViewFgm_ViewBinding(BaseRecyclerViewFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, so the
    // layout must hold all four.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.common_loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.common_empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.order_empty_view = Utils.findRequiredViewAsType(source, R.id.common_order_empty_layout, "field 'order_empty_view'", RelativeLayout.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.order_empty_btn, "field 'emptyBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerViewFgm target = this.target;
    // The first unbind nulls target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.emptyLayout = null;
    target.order_empty_view = null;
    target.emptyBtn = null;
  }
}
