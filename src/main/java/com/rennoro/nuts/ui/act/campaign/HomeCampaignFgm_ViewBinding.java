/*
 * Connects the search overlay views of HomeCampaignFgm to their layout ids, after the superclass
 * binds the base list views. Each lookup uses a required-view helper, so a missing id fails while
 * binding rather than later. unbind clears these six fields, then calls the superclass to clear
 * its own; a second call throws because the target is already null.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm_ViewBinding;

public class HomeCampaignFgm_ViewBinding extends BaseRecyclerViewFgm_ViewBinding {
  private HomeCampaignFgm target;

  @UiThread
  public HomeCampaignFgm_ViewBinding(HomeCampaignFgm target, View source) {
    super(target, source);

    this.target = target;

    target.search_bg_iv = Utils.findRequiredViewAsType(source, R.id.search_bg_iv, "field 'search_bg_iv'", ImageView.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.search_container = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'search_container'", LinearLayout.class);
    target.keyword_et = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'keyword_et'", EditText.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.keyword_lv = Utils.findRequiredViewAsType(source, R.id.keyword_lv, "field 'keyword_lv'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    HomeCampaignFgm target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_bg_iv = null;
    target.status_bar_view = null;
    target.search_container = null;
    target.keyword_et = null;
    target.cancel_tv = null;
    target.keyword_lv = null;

    // The superclass is unbound last, after this class has released its own views.
    super.unbind();
  }
}
