/*
 * Connects the icon, name, description and layout of a media author row to a MediaHolder, and
 * clears them again in unbind. Each view is looked up by id and cast when the binding is created.
 * A binding can be unbound only once.
 */
package com.rennoro.nuts.ui.adapter.author;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.roundimg.RoundedImageView;

public class MediaAdapter$MediaHolder_ViewBinding implements Unbinder {
  private MediaAdapter.MediaHolder target;

  @UiThread
  public MediaAdapter$MediaHolder_ViewBinding(MediaAdapter.MediaHolder target, View source) {
    this.target = target;

    target.mItemAuthorIcon = Utils.findRequiredViewAsType(source, R.id.item_author_icon, "field 'mItemAuthorIcon'", RoundedImageView.class);
    target.mItemAuthorName = Utils.findRequiredViewAsType(source, R.id.item_author_name, "field 'mItemAuthorName'", TextView.class);
    target.mItemAuthorDesc = Utils.findRequiredViewAsType(source, R.id.item_author_desc, "field 'mItemAuthorDesc'", TextView.class);
    // Unlike the author row binding, this layout field is a LinearLayout found by
    // item_author_layout.
    target.mItemAuthorLayout = Utils.findRequiredViewAsType(source, R.id.item_author_layout, "field 'mItemAuthorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaAdapter.MediaHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemAuthorIcon = null;
    target.mItemAuthorName = null;
    target.mItemAuthorDesc = null;
    target.mItemAuthorLayout = null;
  }
}
