/*
 * Connects a MsgApt.MsgHolder to one message row by finding the layout, icon, title and content
 * views by id and storing them in the holder. unbind clears those four fields and the target
 * reference.
 */
package com.rennoro.nuts.ui.adapter.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class MsgApt$MsgHolder_ViewBinding implements Unbinder {
  private MsgApt.MsgHolder target;

  @UiThread
  public MsgApt$MsgHolder_ViewBinding(MsgApt.MsgHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws at binding time, so the row layout must
    // define all four views with these types.
    target.msg_layout = Utils.findRequiredViewAsType(source, R.id.msg_layout, "field 'msg_layout'", RelativeLayout.class);
    target.item_msg_icon = Utils.findRequiredViewAsType(source, R.id.item_msg_icon, "field 'item_msg_icon'", ImageView.class);
    target.item_msg_title = Utils.findRequiredViewAsType(source, R.id.item_msg_title, "field 'item_msg_title'", TextView.class);
    target.item_msg_content = Utils.findRequiredViewAsType(source, R.id.item_msg_content, "field 'item_msg_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgApt.MsgHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_layout = null;
    target.item_msg_icon = null;
    target.item_msg_title = null;
    target.item_msg_content = null;
  }
}
