/*
 * Binds ColumnListAct's toolbar, pager, tab strip and music container fields and sends clicks on
 * toolbar_left_btn to onViewClicked, which finishes the activity. unbind clears the fields and
 * detaches that click listener, and a second unbind call throws.
 */
package com.rennoro.nuts.ui.act.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvavio.easyui.widget.XCViewPager;
import com.rennoro.nuts.R;

public class ColumnListAct_ViewBinding implements Unbinder {
  private ColumnListAct target;

  /**
   * Kept so unbind can remove the back button's listener, which captures target.
   */
  private View view2131297804;

  @UiThread
  public ColumnListAct_ViewBinding(ColumnListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view missing under source, or one of the wrong type, makes binding throw.
   */
  @UiThread
  public ColumnListAct_ViewBinding(final ColumnListAct target, View source) {
    this.target = target;

    View view;
    target.toolbarTitleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'toolbarTitleLayout'", LinearLayout.class);
    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_btn, "field 'toolbarLeftBtn' and method 'onViewClicked'");
    target.toolbarLeftBtn = Utils.castView(view, R.id.toolbar_left_btn, "field 'toolbarLeftBtn'", RelativeLayout.class);
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.easyToolbar = Utils.findRequiredViewAsType(source, R.id.easy_toolbar, "field 'easyToolbar'", Toolbar.class);
    target.columnViewpager = Utils.findRequiredViewAsType(source, R.id.column_viewpager, "field 'columnViewpager'", XCViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.bottomMusic = Utils.findRequiredViewAsType(source, R.id.column_bottom_music, "field 'bottomMusic'", FrameLayout.class);
  }

  /**
   * Clearing this.target first makes a repeated call fail at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    ColumnListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleLayout = null;
    target.toolbarLeft = null;
    target.toolbarLeftBtn = null;
    target.easyToolbar = null;
    target.columnViewpager = null;
    target.slidingTabLayout = null;
    target.bottomMusic = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbind.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
  }
}
