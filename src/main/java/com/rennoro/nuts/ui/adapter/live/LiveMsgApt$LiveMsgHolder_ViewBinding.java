/*
 * Finds a message row's author icon and name views by id under the given root view and stores them
 * in LiveMsgApt.LiveMsgHolder. unbind sets both fields to null. Calling unbind again throws
 * IllegalStateException.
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

public class LiveMsgApt$LiveMsgHolder_ViewBinding implements Unbinder {
  private LiveMsgApt.LiveMsgHolder target;

  @UiThread
  public LiveMsgApt$LiveMsgHolder_ViewBinding(LiveMsgApt.LiveMsgHolder target, View source) {
    this.target = target;

    // Each view must exist under source and have the stated class, or the lookup fails naming the
    // quoted field.
    target.item_live_msg_author_icon = Utils.findRequiredViewAsType(source, R.id.item_live_msg_author_icon, "field 'item_live_msg_author_icon'", ImageView.class);
    target.item_live_msg_author_name = Utils.findRequiredViewAsType(source, R.id.item_live_msg_author_name, "field 'item_live_msg_author_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMsgApt.LiveMsgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.item_live_msg_author_icon = null;
    target.item_live_msg_author_name = null;
  }
}
