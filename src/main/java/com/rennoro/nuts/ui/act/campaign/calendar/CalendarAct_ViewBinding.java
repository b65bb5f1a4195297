/*
 * Binds CalendarAct's month label and load-more container from a view tree. It wires the previous
 * and next buttons to lastBtnOnClick and nextBtnOnClick through ButterKnife's debouncing click
 * listener. unbind undoes all of this only once: it nulls the bound fields, removes both
 * listeners, and throws if it is called again.
 */
package com.rennoro.nuts.ui.act.campaign.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;

public class CalendarAct_ViewBinding implements Unbinder {
  private CalendarAct target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View lastBtnView;
  private View nextBtnView;

  @UiThread
  public CalendarAct_ViewBinding(CalendarAct target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarAct_ViewBinding(final CalendarAct target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or of another type; the quoted text names the member in that
    // error.
    target.calendarMonth = Utils.findRequiredViewAsType(source, R.id.act_calendar_month, "field 'calendarMonth'", TextView.class);
    target.mLoadMoreContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreContainer, "field 'mLoadMoreContainer'", LoadMoreListViewContainer.class);
    view = Utils.findRequiredView(source, R.id.act_calendar_last_btn, "method 'lastBtnOnClick'");
    lastBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_calendar_next_btn, "method 'nextBtnOnClick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarMonth = null;
    target.mLoadMoreContainer = null;

    lastBtnView.setOnClickListener(null);
    lastBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
