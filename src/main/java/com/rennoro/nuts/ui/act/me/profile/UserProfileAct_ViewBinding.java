/*
 * Binds UserProfileAct's view fields by id with ButterKnife and routes avatar taps to the
 * activity's onClick through a debouncing listener. unbind reverses this by clearing the fields
 * and removing the listener, and it may be called only once.
 */
package com.rennoro.nuts.ui.act.me.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavio.easyui.widget.XCViewPager;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.tabholder.TabHolder;

public class UserProfileAct_ViewBinding implements Unbinder {
  private UserProfileAct target;

  /**
   * Kept so unbind can remove the click listener from the avatar view.
   */
  private View authorIconView;

  @UiThread
  public UserProfileAct_ViewBinding(UserProfileAct target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileAct_ViewBinding(final UserProfileAct target, View source) {
    this.target = target;

    View view;
    target.join_tab_bar = Utils.findRequiredViewAsType(source, R.id.join_tab_bar, "field 'join_tab_bar'", TabHolder.class);
    target.tabbar_view = Utils.findRequiredViewAsType(source, R.id.tabbar_view, "field 'tabbar_view'", XCViewPager.class);
    // Looked up once as a plain View, so the same reference serves as the author_icon field and as
    // the click target.
    view = Utils.findRequiredView(source, R.id.author_icon, "field 'author_icon' and method 'onClick'");
    target.author_icon = Utils.castView(view, R.id.author_icon, "field 'author_icon'", ImageView.class);
    authorIconView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.author_name = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'author_name'", TextView.class);
    target.author_desc = Utils.findRequiredViewAsType(source, R.id.author_desc, "field 'author_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileAct target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.join_tab_bar = null;
    target.tabbar_view = null;
    target.author_icon = null;
    target.author_name = null;
    target.author_desc = null;

    // Removing the listener stops the avatar from calling back into the released activity.
    authorIconView.setOnClickListener(null);
    authorIconView = null;
  }
}
