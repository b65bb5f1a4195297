/*
 * Binds CategoryAct's tab bar from a view tree, by default the window's decor view. unbind clears
 * the field again and throws if the bindings were already cleared.
 */
package com.rennoro.nuts.ui.act.campaign.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.tabholder.TabHolder;

public class CategoryAct_ViewBinding implements Unbinder {
  private CategoryAct target;

  @UiThread
  public CategoryAct_ViewBinding(CategoryAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryAct_ViewBinding(CategoryAct target, View source) {
    this.target = target;

    // Throws if category_tab_bar is missing or is not a TabHolder.
    target.mCategoryTabBar = Utils.findRequiredViewAsType(source, R.id.category_tab_bar, "field 'mCategoryTabBar'", TabHolder.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryTabBar = null;
  }
}
