/*
 * Binds the two views of a gift row to its view holder's fields and clears them again on unbind.
 * The constructor looks up each view in the row and casts it to the field's type, and unbind()
 * drops the holder and nulls its fields.
 */
package com.rennoro.nuts.ui.act.me.nuts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class MyNutsAct$GiftsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyNutsAct.GiftsAdapter.ViewHolder target;

  @UiThread
  public MyNutsAct$GiftsAdapter$ViewHolder_ViewBinding(MyNutsAct.GiftsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the exception raised when the row layout lacks this id
    // or holds a view of another type.
    target.mGiftsImg = Utils.findRequiredViewAsType(source, R.id.gifts_img, "field 'mGiftsImg'", ImageView.class);
    target.mGiftsTxt = Utils.findRequiredViewAsType(source, R.id.gifts_txt, "field 'mGiftsTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNutsAct.GiftsAdapter.ViewHolder target = this.target;
    // A second call to unbind() throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftsImg = null;
    target.mGiftsTxt = null;
  }
}
