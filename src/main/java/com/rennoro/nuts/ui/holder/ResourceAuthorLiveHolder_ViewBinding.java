/*
 * Wires the five views of ResourceAuthorLiveHolder from its item layout and releases them. Each
 * lookup requires the id to exist under source with the stated widget type. unbind clears the
 * holder fields and its own target, and it fails if called twice.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceAuthorLiveHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled in unbind; the null marks the binding as cleared.
   */
  private ResourceAuthorLiveHolder target;

  @UiThread
  public ResourceAuthorLiveHolder_ViewBinding(ResourceAuthorLiveHolder target, View source) {
    this.target = target;

    // The field name in the description string appears in the exception if this lookup fails.
    target.mItemMyLiveIcon = Utils.findRequiredViewAsType(source, R.id.item_my_live_icon, "field 'mItemMyLiveIcon'", ImageView.class);
    target.mItemMyLiveName = Utils.findRequiredViewAsType(source, R.id.item_my_live_name, "field 'mItemMyLiveName'", TextView.class);
    target.mItemMyLiveAuthorName = Utils.findRequiredViewAsType(source, R.id.item_my_live_author_name, "field 'mItemMyLiveAuthorName'", TextView.class);
    target.mItemMyLiveNum = Utils.findRequiredViewAsType(source, R.id.item_my_live_num, "field 'mItemMyLiveNum'", TextView.class);
    target.mItemMyLiveStatus = Utils.findRequiredViewAsType(source, R.id.item_my_live_status, "field 'mItemMyLiveStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceAuthorLiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the holder's fields are null, so binding that holder again needs a new binding
    // instance.
    target.mItemMyLiveIcon = null;
    target.mItemMyLiveName = null;
    target.mItemMyLiveAuthorName = null;
    target.mItemMyLiveNum = null;
    target.mItemMyLiveStatus = null;
  }
}
