/*
 * Looks up the four column row views by id for ResourceResColumnHolder and nulls them in unbind,
 * holding the target only in between.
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

public class ResourceResColumnHolder_ViewBinding implements Unbinder {
  private ResourceResColumnHolder target;

  @UiThread
  public ResourceResColumnHolder_ViewBinding(ResourceResColumnHolder target, View source) {
    this.target = target;

    // Lookups fail fast: findRequiredViewAsType throws if an id is absent from source or the view
    // has another type, naming the field.
    target.commonDetailColumnImage = Utils.findRequiredViewAsType(source, R.id.common_detail_column_image, "field 'commonDetailColumnImage'", ImageView.class);
    target.commonDetailColumnTitle = Utils.findRequiredViewAsType(source, R.id.common_detail_column_title, "field 'commonDetailColumnTitle'", TextView.class);
    target.commonDetailColumnDesc = Utils.findRequiredViewAsType(source, R.id.common_detail_column_desc, "field 'commonDetailColumnDesc'", TextView.class);
    target.commonDetailColumnPrice = Utils.findRequiredViewAsType(source, R.id.common_detail_column_price, "field 'commonDetailColumnPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceResColumnHolder target = this.target;
    // A second unbind throws, since the first clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases every view reference the holder got from this binding.
    target.commonDetailColumnImage = null;
    target.commonDetailColumnTitle = null;
    target.commonDetailColumnDesc = null;
    target.commonDetailColumnPrice = null;
  }
}
