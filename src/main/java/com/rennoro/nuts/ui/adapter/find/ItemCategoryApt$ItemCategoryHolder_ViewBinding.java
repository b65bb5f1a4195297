/*
 * Connects an ItemCategoryApt.ItemCategoryHolder to its item views. The constructor finds the name
 * text, English name text and icon by id in source, and unbind nulls those three fields. unbind
 * may run once; calling it again throws IllegalStateException.
 */
package com.rennoro.nuts.ui.adapter.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ItemCategoryApt$ItemCategoryHolder_ViewBinding implements Unbinder {
  private ItemCategoryApt.ItemCategoryHolder target;

  @UiThread
  public ItemCategoryApt$ItemCategoryHolder_ViewBinding(ItemCategoryApt.ItemCategoryHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested class, naming the
    // field in the message.
    target.itemCategoryName = Utils.findRequiredViewAsType(source, R.id.item_category_name, "field 'itemCategoryName'", TextView.class);
    target.itemCategoryEnglishName = Utils.findRequiredViewAsType(source, R.id.item_category_english_name, "field 'itemCategoryEnglishName'", TextView.class);
    target.itemCategoryIcon = Utils.findRequiredViewAsType(source, R.id.item_category_icon, "field 'itemCategoryIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemCategoryApt.ItemCategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCategoryName = null;
    target.itemCategoryEnglishName = null;
    target.itemCategoryIcon = null;
  }
}
