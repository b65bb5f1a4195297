/*
 * Binds the five annotated view fields of CategoryDetailAct to views in its layout and clears them
 * again. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor looks up each id under the given root. unbind sets every field back to null and can
 * succeed only once per binding object.
 */
package com.rennoro.nuts.ui.act.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvavio.easyui.widget.XCViewPager;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.tabholder.TabHolder;

public class CategoryDetailAct_ViewBinding implements Unbinder {
  private CategoryDetailAct target;

  @UiThread
  public CategoryDetailAct_ViewBinding(CategoryDetailAct target) {
    // Uses the whole window's decor view as the search root, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryDetailAct_ViewBinding(CategoryDetailAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.join_tab_bar = Utils.findRequiredViewAsType(source, R.id.join_tab_bar, "field 'join_tab_bar'", TabHolder.class);
    target.tabbar_view = Utils.findRequiredViewAsType(source, R.id.tabbar_view, "field 'tabbar_view'", XCViewPager.class);
    target.category_pic = Utils.findRequiredViewAsType(source, R.id.category_pic, "field 'category_pic'", ImageView.class);
    target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
    target.category_desc = Utils.findRequiredViewAsType(source, R.id.category_desc, "field 'category_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetailAct target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.join_tab_bar = null;
    target.tabbar_view = null;
    target.category_pic = null;
    target.category_name = null;
    target.category_desc = null;
  }
}
