/*
 * Looks up each view of a live list row by id under the given root view and stores it in the
 * matching LiveApt.LiveHolder field. unbind later sets every one of those fields to null, so the
 * holder no longer keeps references to the views. The constructor must run before the holder's
 * fields are read. unbind may run only once: a second call finds no target and throws
 * IllegalStateException.
 */
package com.rennoro.nuts.ui.adapter.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class LiveApt$LiveHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private LiveApt.LiveHolder target;

  @UiThread
  public LiveApt$LiveHolder_ViewBinding(LiveApt.LiveHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with that id under source, and that view must have the given
    // class. The quoted field name only labels the error, so a layout that lacks a view is
    // reported by field name.
    target.item_live_layout = Utils.findRequiredViewAsType(source, R.id.item_live_layout, "field 'item_live_layout'", RelativeLayout.class);
    target.item_live_img = Utils.findRequiredViewAsType(source, R.id.item_live_img, "field 'item_live_img'", ImageView.class);
    target.item_live_title = Utils.findRequiredViewAsType(source, R.id.item_live_title, "field 'item_live_title'", TextView.class);
    target.item_live_author_name = Utils.findRequiredViewAsType(source, R.id.item_live_author_name, "field 'item_live_author_name'", TextView.class);
    target.item_live_num = Utils.findRequiredViewAsType(source, R.id.item_live_num, "field 'item_live_num'", TextView.class);
    target.item_live_status = Utils.findRequiredViewAsType(source, R.id.item_live_status, "field 'item_live_status'", TextView.class);
    target.item_live_attented_status = Utils.findRequiredViewAsType(source, R.id.item_live_attented_status, "field 'item_live_attented_status'", ImageView.class);
    target.item_live_price = Utils.findRequiredViewAsType(source, R.id.item_live_price, "field 'item_live_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveApt.LiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind hits the null check above
    // instead of clearing the fields again.
    this.target = null;

    target.item_live_layout = null;
    target.item_live_img = null;
    target.item_live_title = null;
    target.item_live_author_name = null;
    target.item_live_num = null;
    target.item_live_status = null;
    target.item_live_attented_status = null;
    target.item_live_price = null;
  }
}
