/*
 * Binds the views of one address row to the fields of an AddressApt.AddressHolder and releases
 * them again. The constructor finds seven views in the row by id, checks each against its expected
 * widget type and stores it on the holder. unbind first clears the holder reference and then nulls
 * every field, so the holder no longer keeps the row's views.
 */
package com.rennoro.nuts.ui.adapter.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class AddressApt$AddressHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which marks the bindings as released.
   */
  private AddressApt.AddressHolder target;

  @UiThread
  public AddressApt$AddressHolder_ViewBinding(AddressApt.AddressHolder target, View source) {
    this.target = target;

    target.mItemAddrSelect = Utils.findRequiredViewAsType(source, R.id.item_addr_select, "field 'mItemAddrSelect'", ImageView.class);
    target.mItemAddrUserName = Utils.findRequiredViewAsType(source, R.id.item_addr_user_name, "field 'mItemAddrUserName'", TextView.class);
    target.mItemAddrPhone = Utils.findRequiredViewAsType(source, R.id.item_addr_phone, "field 'mItemAddrPhone'", TextView.class);
    target.mItemAddrDetail = Utils.findRequiredViewAsType(source, R.id.item_addr_detail, "field 'mItemAddrDetail'", TextView.class);
    target.mItemSetAddrDefault = Utils.findRequiredViewAsType(source, R.id.item_set_addr_default, "field 'mItemSetAddrDefault'", TextView.class);
    target.mItemAddrEdit = Utils.findRequiredViewAsType(source, R.id.item_addr_edit, "field 'mItemAddrEdit'", ImageView.class);
    target.mItemAddrDel = Utils.findRequiredViewAsType(source, R.id.item_addr_del, "field 'mItemAddrDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressApt.AddressHolder target = this.target;
    // A second unbind finds the reference already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemAddrSelect = null;
    target.mItemAddrUserName = null;
    target.mItemAddrPhone = null;
    target.mItemAddrDetail = null;
    target.mItemSetAddrDefault = null;
    target.mItemAddrEdit = null;
    target.mItemAddrDel = null;
  }
}
