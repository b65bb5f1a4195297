/*
 * Connects four views of a MyAttentionAuthorApt.UserHolder (avatar, name, description and follow
 * button), and clears them in unbind. Each lookup is a required one, so a missing id fails while
 * the row is being bound, not later on use.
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

public class MyAttentionAuthorApt$UserHolder_ViewBinding implements Unbinder {
  private MyAttentionAuthorApt.UserHolder target;

  @UiThread
  public MyAttentionAuthorApt$UserHolder_ViewBinding(MyAttentionAuthorApt.UserHolder target,
      View source) {
    this.target = target;

    // The fields carry item_attention_author_* names, but the ids looked up are the
    // item_all_author_* ones from the item_all_author layout.
    target.item_attention_author_icon = Utils.findRequiredViewAsType(source, R.id.item_all_author_icon, "field 'item_attention_author_icon'", ImageView.class);
    target.item_attention_author_name = Utils.findRequiredViewAsType(source, R.id.item_all_author_name, "field 'item_attention_author_name'", TextView.class);
    target.item_attention_author_desc = Utils.findRequiredViewAsType(source, R.id.item_all_author_desc, "field 'item_attention_author_desc'", TextView.class);
    // The follow button is looked up as a TextView, and its state is shown only through its
    // background drawable.
    target.item_attention_author_add = Utils.findRequiredViewAsType(source, R.id.item_all_author_attend, "field 'item_attention_author_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionAuthorApt.UserHolder target = this.target;
    // Unbinding a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_attention_author_icon = null;
    target.item_attention_author_name = null;
    target.item_attention_author_desc = null;
    target.item_attention_author_add = null;
  }
}
