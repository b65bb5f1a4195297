/*
 * Connects AllAuthorAct's annotated fields to views of an inflated layout. The constructor looks
 * up each id under the given root, checks its type, assigns it to the activity and gives both
 * toolbar buttons debounced click listeners that call onViewClicked. unbind reverses this,
 * clearing every field and listener, and may be called only once.
 */
package com.rennoro.nuts.ui.act.author;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvavio.easyui.widget.XCViewPager;
import com.rennoro.nuts.R;

public class AllAuthorAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private AllAuthorAct target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View toolbarLeftBtnView;
  private View toolbarRightBtnView;

  @UiThread
  public AllAuthorAct_ViewBinding(AllAuthorAct target) {
    // Uses the window's decor view as root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllAuthorAct_ViewBinding(final AllAuthorAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws an exception whose message names the field, so a
    // layout change fails here rather than later.
    target.toolbarTitleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'toolbarTitleLayout'", LinearLayout.class);
    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_btn, "field 'toolbarLeftBtn' and method 'onViewClicked'");
    target.toolbarLeftBtn = Utils.castView(view, R.id.toolbar_left_btn, "field 'toolbarLeftBtn'", RelativeLayout.class);
    toolbarLeftBtnView = view;
    // The debounced listener ignores clicks that arrive before the re-enable posted after the
    // previous click has run, so a quick double tap leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyToolbar = Utils.findRequiredViewAsType(source, R.id.easy_toolbar, "field 'easyToolbar'", Toolbar.class);
    target.columnViewpager = Utils.findRequiredViewAsType(source, R.id.column_viewpager, "field 'columnViewpager'", XCViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onViewClicked'");
    target.toolbarRightBtn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", RelativeLayout.class);
    toolbarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAuthorAct target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleLayout = null;
    target.toolbarLeft = null;
    target.toolbarLeftBtn = null;
    target.easyToolbar = null;
    target.columnViewpager = null;
    target.slidingTabLayout = null;
    target.toolbarRightBtn = null;

    // Removing the listeners drops the reference to the activity that these views held through
    // them.
    toolbarLeftBtnView.setOnClickListener(null);
    toolbarLeftBtnView = null;
    toolbarRightBtnView.setOnClickListener(null);
    toolbarRightBtnView = null;
  }
}
