/*
 * Butter Knife binder for LiveChatFgm.HeaderView. The constructor looks up the header's seven
 * child views by id inside the inflated header root and stores them in the target's fields, and
 * unbind() releases them. The binder keeps its target reference between these two calls, so
 * unbind() can succeed only once.
 */
package com.rennoro.nuts.ui.act.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.ExpandableTextView;

public class LiveChatFgm$HeaderView_ViewBinding implements Unbinder {
  private LiveChatFgm.HeaderView target;

  @UiThread
  public LiveChatFgm$HeaderView_ViewBinding(LiveChatFgm.HeaderView target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when an id is absent from source or names a view of
    // another class, so a layout edit that drops or retypes one of these views fails here at bind
    // time.
    target.headerUserIcon = Utils.findRequiredViewAsType(source, R.id.live_header_user_icon, "field 'headerUserIcon'", ImageView.class);
    target.headerUserName = Utils.findRequiredViewAsType(source, R.id.live_header_user_name, "field 'headerUserName'", TextView.class);
    target.headerState = Utils.findRequiredViewAsType(source, R.id.live_header_state, "field 'headerState'", TextView.class);
    target.headerDesc = Utils.findRequiredViewAsType(source, R.id.live_header_desc, "field 'headerDesc'", ExpandableTextView.class);
    target.headerUsersLayoutOut = Utils.findRequiredViewAsType(source, R.id.live_header_users_layout_out, "field 'headerUsersLayoutOut'", LinearLayout.class);
    target.headerLineUsersLayout = Utils.findRequiredViewAsType(source, R.id.live_header_users_layout, "field 'headerLineUsersLayout'", RelativeLayout.class);
    target.headerLineCount = Utils.findRequiredViewAsType(source, R.id.live_header_line_count, "field 'headerLineCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatFgm.HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so any later unbind() throws at the check
    // above. The assignments below then drop the target's references to the header views.
    this.target = null;

    target.headerUserIcon = null;
    target.headerUserName = null;
    target.headerState = null;
    target.headerDesc = null;
    target.headerUsersLayoutOut = null;
    target.headerLineUsersLayout = null;
    target.headerLineCount = null;
  }
}
