/*
 * Connects a MyLiveApt.LiveHolder to the views of one live row. The constructor finds each
 * required view by id inside the item view and stores it in the holder's matching field. unbind
 * later sets those fields back to null, and it may run only once per binding.
 */
package com.rennoro.nuts.ui.adapter.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class MyLiveApt$LiveHolder_ViewBinding implements Unbinder {
  private MyLiveApt.LiveHolder target;

  @UiThread
  public MyLiveApt$LiveHolder_ViewBinding(MyLiveApt.LiveHolder target, View source) {
    this.target = target;

    // Each lookup throws if source does not contain the id or the view is not of the requested
    // class, so the row layout must define all five ids with these types.
    target.item_my_live_icon = Utils.findRequiredViewAsType(source, R.id.item_my_live_icon, "field 'item_my_live_icon'", ImageView.class);
    target.item_my_live_name = Utils.findRequiredViewAsType(source, R.id.item_my_live_name, "field 'item_my_live_name'", TextView.class);
    target.item_my_live_author_name = Utils.findRequiredViewAsType(source, R.id.item_my_live_author_name, "field 'item_my_live_author_name'", TextView.class);
    target.item_my_live_num = Utils.findRequiredViewAsType(source, R.id.item_my_live_num, "field 'item_my_live_num'", TextView.class);
    target.item_my_live_status = Utils.findRequiredViewAsType(source, R.id.item_my_live_status, "field 'item_my_live_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLiveApt.LiveHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_my_live_icon = null;
    target.item_my_live_name = null;
    target.item_my_live_author_name = null;
    target.item_my_live_num = null;
    target.item_my_live_status = null;
  }
}
