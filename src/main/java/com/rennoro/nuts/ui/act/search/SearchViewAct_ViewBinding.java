/*
 * Stores the search entry screen's views into SearchViewAct's ten bound fields and routes clicks
 * on the cancel text to onViewClicked, which finishes the activity. Each lookup is required, so a
 * missing id or wrong view class throws at bind time. unbind nulls every field and detaches the
 * single listener, and it may be called only once.
 */
package com.rennoro.nuts.ui.act.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.tag.TagView;

public class SearchViewAct_ViewBinding implements Unbinder {
  private SearchViewAct target;

  /**
   * Kept so unbind can detach the listener after target.cancelTv has been nulled.
   */
  private View cancelTvView;

  @UiThread
  public SearchViewAct_ViewBinding(SearchViewAct target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchViewAct_ViewBinding(final SearchViewAct target, View source) {
    this.target = target;

    View view;
    target.searchBgIv = Utils.findRequiredViewAsType(source, R.id.search_bg_iv, "field 'searchBgIv'", ImageView.class);
    target.keywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'keywordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // The debouncing listener drops repeat taps that arrive before the main thread re-enables
    // clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchKeyWord = Utils.findRequiredViewAsType(source, R.id.search_key_word, "field 'searchKeyWord'", TagView.class);
    target.searchDivider = Utils.findRequiredViewAsType(source, R.id.search_divider, "field 'searchDivider'", TextView.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.textTv, "field 'textTv'", TextView.class);
    target.delHistory = Utils.findRequiredViewAsType(source, R.id.del_history, "field 'delHistory'", ImageView.class);
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'searchHistoryLayout'", LinearLayout.class);
    target.searchHistoryKey = Utils.findRequiredViewAsType(source, R.id.search_history_key, "field 'searchHistoryKey'", TagView.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchViewAct target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBgIv = null;
    target.keywordEt = null;
    target.cancelTv = null;
    target.searchKeyWord = null;
    target.searchDivider = null;
    target.textTv = null;
    target.delHistory = null;
    target.searchHistoryLayout = null;
    target.searchHistoryKey = null;
    target.searchContainer = null;

    // The listener captures the activity, so it is removed to keep the activity from staying
    // reachable through the view.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
