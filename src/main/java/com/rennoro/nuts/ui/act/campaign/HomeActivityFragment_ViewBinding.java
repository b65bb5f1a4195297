/*
 * Looks up three views in the source view given for HomeActivityFragment and stores them in its
 * fields; unbind clears them and may run only once. This binding has no window-based constructor,
 * so it always needs an explicit root view.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvavio.easyui.widget.XCViewPager;
import com.rennoro.nuts.R;

/**
 * Binds the loading layout, the category pager and its tab strip.
 */
public class HomeActivityFragment_ViewBinding implements Unbinder {
  private HomeActivityFragment target;

  @UiThread
  public HomeActivityFragment_ViewBinding(HomeActivityFragment target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a wrong type, so after construction none of these
    // fields is null until unbind.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.common_loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.tabbar_view = Utils.findRequiredViewAsType(source, R.id.activity_viewpager, "field 'tabbar_view'", XCViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.loadingLayout = null;
    target.tabbar_view = null;
    target.slidingTabLayout = null;
  }
}
