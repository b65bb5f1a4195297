/*
 * Looks up the five views of a collected live row by id under the given root view and stores them
 * in the LiveCollectionApt.LiveHolder fields. unbind sets those fields back to null. unbind can be
 * called only once, because the cleared target makes a second call throw.
 */
package com.rennoro.nuts.ui.adapter.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class LiveCollectionApt$LiveHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what the check in unbind tests.
   */
  private LiveCollectionApt.LiveHolder target;

  @UiThread
  public LiveCollectionApt$LiveHolder_ViewBinding(LiveCollectionApt.LiveHolder target,
      View source) {
    this.target = target;

    // Every lookup fails if the id is missing under source or the view has another class. The
    // quoted text names the field in that error.
    target.item_my_live_icon = Utils.findRequiredViewAsType(source, R.id.item_my_live_icon, "field 'item_my_live_icon'", ImageView.class);
    target.item_my_live_name = Utils.findRequiredViewAsType(source, R.id.item_my_live_name, "field 'item_my_live_name'", TextView.class);
    target.item_my_live_author_name = Utils.findRequiredViewAsType(source, R.id.item_my_live_author_name, "field 'item_my_live_author_name'", TextView.class);
    target.item_my_live_num = Utils.findRequiredViewAsType(source, R.id.item_my_live_num, "field 'item_my_live_num'", TextView.class);
    target.item_my_live_status = Utils.findRequiredViewAsType(source, R.id.item_my_live_status, "field 'item_my_live_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCollectionApt.LiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call throws instead of
    // clearing them again.
    this.target = null;

    target.item_my_live_icon = null;
    target.item_my_live_name = null;
    target.item_my_live_author_name = null;
    target.item_my_live_num = null;
    target.item_my_live_status = null;
  }
}
