/*
 * Links the image and title fields of a ColumnSearchApt row holder to views in its item layout,
 * and nulls them on unbind. A missing id or a wrong view type throws during construction. Calling
 * unbind twice throws because the target is cleared first.
 */
package com.rennoro.nuts.ui.adapter.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ColumnSearchApt$ColumnHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The check at the start of unbind relies on it.
   */
  private ColumnSearchApt.ColumnHolder target;

  @UiThread
  public ColumnSearchApt$ColumnHolder_ViewBinding(ColumnSearchApt.ColumnHolder target, View source) {
    this.target = target;

    target.mItemArticleImg = Utils.findRequiredViewAsType(source, R.id.search_column_img, "field 'mItemArticleImg'", ImageView.class);
    target.mItemArticleTitle = Utils.findRequiredViewAsType(source, R.id.search_column_title, "field 'mItemArticleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnSearchApt.ColumnHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemArticleImg = null;
    target.mItemArticleTitle = null;
  }
}
