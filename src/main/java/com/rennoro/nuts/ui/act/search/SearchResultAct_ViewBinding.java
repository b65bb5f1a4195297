/*
 * Looks up the search result screen's views by id and stores them into SearchResultAct's fields,
 * and sends clicks on five "more" buttons to the activity's onClick; unbind later reverses all of
 * it. Each lookup is a required one, so a missing id or a view of the wrong class fails at once
 * with an exception naming the field, before the activity can use a half-filled set of fields. The
 * five clickable buttons are also kept in this binding's own fields, because unbind nulls the
 * activity's fields before it detaches the listeners. The binding is meant to be unbound once; a
 * second unbind call throws.
 */
package com.rennoro.nuts.ui.act.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class SearchResultAct_ViewBinding implements Unbinder {
  /**
   * The activity being filled; it is set to null in unbind, which is how a repeated unbind is
   * detected.
   */
  private SearchResultAct target;

  /**
   * These five views are held here as well as in the target so unbind can still reach them after
   * the target's fields are cleared.
   */
  private View mSearchMoreAuthorBtnView;
  private View mSearchMoreActBtnView;
  private View mSearchMoreLiveBtnView;
  private View mSearchMoreArticleBtnView;
  private View mSearchMoreColumnBtnView;

  @UiThread
  public SearchResultAct_ViewBinding(SearchResultAct target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultAct_ViewBinding(final SearchResultAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType is a lookup plus a cast; both the missing-id and wrong-class cases
    // throw with the quoted field description.
    target.mSearchAuthorNum = Utils.findRequiredViewAsType(source, R.id.search_author_num, "field 'mSearchAuthorNum'", TextView.class);
    // The button is found untyped first so the same View object can be cast into the target field
    // and also kept for the click listener.
    view = Utils.findRequiredView(source, R.id.search_more_author_btn, "field 'mSearchMoreAuthorBtn' and method 'onClick'");
    target.mSearchMoreAuthorBtn = Utils.castView(view, R.id.search_more_author_btn, "field 'mSearchMoreAuthorBtn'", TextView.class);
    mSearchMoreAuthorBtnView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables clicking,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons share target.onClick, which gets the pressed view as its argument and
        // must tell the buttons apart from it.
        target.onClick(p0);
      }
    });
    target.mSearchAuthorLayout = Utils.findRequiredViewAsType(source, R.id.search_author_layout, "field 'mSearchAuthorLayout'", LinearLayout.class);
    target.mSearchAuthorLine = Utils.findRequiredView(source, R.id.search_author_line, "field 'mSearchAuthorLine'");
    target.mSearchAuthorList = Utils.findRequiredViewAsType(source, R.id.search_author_list, "field 'mSearchAuthorList'", LinearLayout.class);
    target.mSearchActNum = Utils.findRequiredViewAsType(source, R.id.search_act_num, "field 'mSearchActNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_more_act_btn, "field 'mSearchMoreActBtn' and method 'onClick'");
    target.mSearchMoreActBtn = Utils.castView(view, R.id.search_more_act_btn, "field 'mSearchMoreActBtn'", TextView.class);
    mSearchMoreActBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchActLayout = Utils.findRequiredViewAsType(source, R.id.search_act_layout, "field 'mSearchActLayout'", LinearLayout.class);
    target.mSearchLiveLine = Utils.findRequiredView(source, R.id.search_live_line, "field 'mSearchLiveLine'");
    target.mSearchActList = Utils.findRequiredViewAsType(source, R.id.search_act_list, "field 'mSearchActList'", LinearLayout.class);
    target.mSearchLiveNum = Utils.findRequiredViewAsType(source, R.id.search_live_num, "field 'mSearchLiveNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_more_live_btn, "field 'mSearchMoreLiveBtn' and method 'onClick'");
    target.mSearchMoreLiveBtn = Utils.castView(view, R.id.search_more_live_btn, "field 'mSearchMoreLiveBtn'", TextView.class);
    mSearchMoreLiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchLiveLayout = Utils.findRequiredViewAsType(source, R.id.search_live_layout, "field 'mSearchLiveLayout'", LinearLayout.class);
    target.mSearchLiveList = Utils.findRequiredViewAsType(source, R.id.search_live_list, "field 'mSearchLiveList'", LinearLayout.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", RelativeLayout.class);
    target.search_no_content = Utils.findRequiredViewAsType(source, R.id.no_content_layout, "field 'search_no_content'", LinearLayout.class);
    target.offline_layout = Utils.findRequiredViewAsType(source, R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_more_article_btn, "field 'mSearchMoreArticleBtn' and method 'onClick'");
    target.mSearchMoreArticleBtn = Utils.castView(view, R.id.search_more_article_btn, "field 'mSearchMoreArticleBtn'", TextView.class);
    mSearchMoreArticleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchArticleLayout = Utils.findRequiredViewAsType(source, R.id.search_article_layout, "field 'mSearchArticleLayout'", LinearLayout.class);
    target.mSearchArticleList = Utils.findRequiredViewAsType(source, R.id.search_article_list, "field 'mSearchArticleList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_more_column_btn, "field 'mSearchMoreColumnBtn' and method 'onClick'");
    target.mSearchMoreColumnBtn = Utils.castView(view, R.id.search_more_column_btn, "field 'mSearchMoreColumnBtn'", TextView.class);
    mSearchMoreColumnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchColumnLayout = Utils.findRequiredViewAsType(source, R.id.search_column_layout, "field 'mSearchColumnLayout'", LinearLayout.class);
    target.mSearchColumnList = Utils.findRequiredViewAsType(source, R.id.search_column_list, "field 'mSearchColumnList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAct target = this.target;
    // Reading target first and failing on null makes a second unbind an error rather than a silent
    // pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a retry hits the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once the views are no
    // longer in use.
    target.mSearchAuthorNum = null;
    target.mSearchMoreAuthorBtn = null;
    target.mSearchAuthorLayout = null;
    target.mSearchAuthorLine = null;
    target.mSearchAuthorList = null;
    target.mSearchActNum = null;
    target.mSearchMoreActBtn = null;
    target.mSearchActLayout = null;
    target.mSearchLiveLine = null;
    target.mSearchActList = null;
    target.mSearchLiveNum = null;
    target.mSearchMoreLiveBtn = null;
    target.mSearchLiveLayout = null;
    target.mSearchLiveList = null;
    target.loading_layout = null;
    target.search_no_content = null;
    target.offline_layout = null;
    target.mSearchMoreArticleBtn = null;
    target.mSearchArticleLayout = null;
    target.mSearchArticleList = null;
    target.mSearchMoreColumnBtn = null;
    target.mSearchColumnLayout = null;
    target.mSearchColumnList = null;

    // Listeners are removed through the saved views because the target's fields are already null;
    // the anonymous listeners capture the target, so leaving them set would keep the activity
    // reachable from the views.
    mSearchMoreAuthorBtnView.setOnClickListener(null);
    mSearchMoreAuthorBtnView = null;
    mSearchMoreActBtnView.setOnClickListener(null);
    mSearchMoreActBtnView = null;
    mSearchMoreLiveBtnView.setOnClickListener(null);
    mSearchMoreLiveBtnView = null;
    mSearchMoreArticleBtnView.setOnClickListener(null);
    mSearchMoreArticleBtnView = null;
    mSearchMoreColumnBtnView.setOnClickListener(null);
    mSearchMoreColumnBtnView = null;
  }
}
