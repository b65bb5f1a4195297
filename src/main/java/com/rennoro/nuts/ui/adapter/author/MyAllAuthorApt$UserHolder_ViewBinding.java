/*
 * Connects the three view fields of a MyAllAuthorApt.UserHolder to views inside a row, and later
 * detaches them. The constructor looks up each view by id in the source view and casts it to the
 * field's type. ButterKnife's required lookup fails at once if an id is missing. unbind nulls the
 * fields so the holder no longer points at the views.
 */
package com.rennoro.nuts.ui.adapter.author;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class MyAllAuthorApt$UserHolder_ViewBinding implements Unbinder {
  private MyAllAuthorApt.UserHolder target;

  @UiThread
  public MyAllAuthorApt$UserHolder_ViewBinding(MyAllAuthorApt.UserHolder target, View source) {
    this.target = target;

    target.item_attention_author_icon = Utils.findRequiredViewAsType(source, R.id.item_attention_author_icon, "field 'item_attention_author_icon'", ImageView.class);
    target.item_attention_author_name = Utils.findRequiredViewAsType(source, R.id.item_attention_author_name, "field 'item_attention_author_name'", TextView.class);
    target.item_attention_author_desc = Utils.findRequiredViewAsType(source, R.id.item_attention_author_desc, "field 'item_attention_author_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAllAuthorApt.UserHolder target = this.target;
    // A null target means unbind already ran. The target is cleared before the fields, so a second
    // call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_attention_author_icon = null;
    target.item_attention_author_name = null;
    target.item_attention_author_desc = null;
  }
}
