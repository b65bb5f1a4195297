/*
 * Binds the five views of ColumnHApt's holder, then clears them in unbind. The views are image,
 * title, subtitle, description and the clickable LinearLayout. Field names and ids differ:
 * recommendColumnDesc reads recommend_column_article_ins and recommendColumnSubTitle reads
 * recommend_column_article_sub. Check this mapping when a text lands in the wrong view.
 */
package com.rennoro.nuts.ui.adapter.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ColumnHApt$ColumnHHolder_ViewBinding implements Unbinder {
  private ColumnHApt.ColumnHHolder target;

  @UiThread
  public ColumnHApt$ColumnHHolder_ViewBinding(ColumnHApt.ColumnHHolder target, View source) {
    this.target = target;

    // Every lookup here throws at construction if the id is missing or the view's class differs,
    // so a broken layout fails before any row is filled.
    target.recommendColumnImage = Utils.findRequiredViewAsType(source, R.id.recommend_column_article_img, "field 'recommendColumnImage'", ImageView.class);
    target.recommendColumnTitle = Utils.findRequiredViewAsType(source, R.id.recommend_column_article_title, "field 'recommendColumnTitle'", TextView.class);
    target.recommendColumnSubTitle = Utils.findRequiredViewAsType(source, R.id.recommend_column_article_sub, "field 'recommendColumnSubTitle'", TextView.class);
    target.recommendColumnDesc = Utils.findRequiredViewAsType(source, R.id.recommend_column_article_ins, "field 'recommendColumnDesc'", TextView.class);
    // Typed as LinearLayout, so if the view with this id changes class, binding throws here rather
    // than later when the listener is set.
    target.recommendColumnLayout = Utils.findRequiredViewAsType(source, R.id.recommend_column_article_layout, "field 'recommendColumnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnHApt.ColumnHHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Single-use guard: once target is null, the next unbind throws on the check above.
    this.target = null;

    target.recommendColumnImage = null;
    target.recommendColumnTitle = null;
    target.recommendColumnSubTitle = null;
    target.recommendColumnDesc = null;
    target.recommendColumnLayout = null;
  }
}
