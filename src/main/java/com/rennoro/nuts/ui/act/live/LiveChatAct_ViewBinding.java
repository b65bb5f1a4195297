/*
 * Butter Knife view binding for LiveChatAct. The one-argument constructor uses the window's decor
 * view as the root. The three toolbar views are looked up by id, and each must exist and have the
 * expected type or binding fails. unbind sets all three fields back to null.
 */
package com.rennoro.nuts.ui.act.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class LiveChatAct_ViewBinding implements Unbinder {
  private LiveChatAct target;

  @UiThread
  public LiveChatAct_ViewBinding(LiveChatAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveChatAct_ViewBinding(LiveChatAct target, View source) {
    this.target = target;

    target.toolbarTitleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'toolbarTitleLayout'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleImg = Utils.findRequiredViewAsType(source, R.id.toolbar_title_img, "field 'toolbarTitleImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatAct target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleLayout = null;
    target.toolbarTitle = null;
    target.toolbarTitleImg = null;
  }
}
