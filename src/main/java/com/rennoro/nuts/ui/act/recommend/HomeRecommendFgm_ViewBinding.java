package com.rennoro.nuts.ui.act.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.tag.TagView;

/**
 * Fills the fragment's view fields from its inflated layout and clears them again on unbind. Each
 * id must exist in that layout with a view of the stated class.
 */
public class HomeRecommendFgm_ViewBinding implements Unbinder {
  private HomeRecommendFgm target;

  @UiThread
  public HomeRecommendFgm_ViewBinding(HomeRecommendFgm target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.common_loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.search_bg_iv = Utils.findRequiredViewAsType(source, R.id.search_bg_iv, "field 'search_bg_iv'", ImageView.class);
    // Left as a plain View because no cast is needed.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.search_container = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'search_container'", LinearLayout.class);
    target.keyword_et = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'keyword_et'", EditText.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.recommend_rv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommend_rv'", RecyclerView.class);
    target.del_history = Utils.findRequiredViewAsType(source, R.id.del_history, "field 'del_history'", ImageView.class);
    target.mSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mSearchHistoryLayout'", LinearLayout.class);
    target.mSearchDivider = Utils.findRequiredViewAsType(source, R.id.search_divider, "field 'mSearchDivider'", TextView.class);
    target.nowKeyWord = Utils.findRequiredViewAsType(source, R.id.search_key_word, "field 'nowKeyWord'", TagView.class);
    target.historyKeyWord = Utils.findRequiredViewAsType(source, R.id.search_history_key, "field 'historyKeyWord'", TagView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFgm target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later unbind call hits the check above.
    this.target = null;

    // Nulling each field lets the detached views be collected while the fragment object lives on.
    target.loadingLayout = null;
    target.search_bg_iv = null;
    target.status_bar_view = null;
    target.search_container = null;
    target.keyword_et = null;
    target.cancel_tv = null;
    target.recommend_rv = null;
    target.del_history = null;
    target.mSearchHistoryLayout = null;
    target.mSearchDivider = null;
    target.nowKeyWord = null;
    target.historyKeyWord = null;
  }
}
