/*
 * ButterKnife binder that finds the RecyclerView with id banner in a source view and assigns it to
 * BannerLayout.recycler. The field is cleared again on unbind. Binding happens in the constructor,
 * and unbind may be called only once.
 */
package com.rennoro.nuts.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class BannerLayout_ViewBinding implements Unbinder {
  private BannerLayout target;

  @UiThread
  public BannerLayout_ViewBinding(BannerLayout target) {
    // The layout is its own source, so the banner view must be among its own descendants.
    this(target, target);
  }

  @UiThread
  public BannerLayout_ViewBinding(BannerLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or has another type, and puts
    // the field name in its message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.banner, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerLayout target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
