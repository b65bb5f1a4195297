/*
 * Wires the two views of ArticleHeaderColumnHApt's holder. The constructor looks up the cover
 * image and the name text in the row view by id and stores them in the holder's fields. unbind
 * later clears them. unbind works once per instance.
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

public class ArticleHeaderColumnHApt$ArticleColumnHHolder_ViewBinding implements Unbinder {
  private ArticleHeaderColumnHApt.ArticleColumnHHolder target;

  @UiThread
  public ArticleHeaderColumnHApt$ArticleColumnHHolder_ViewBinding(
      ArticleHeaderColumnHApt.ArticleColumnHHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not an
    // ImageView. The quoted field name goes into that error message.
    target.itemColumnPic = Utils.findRequiredViewAsType(source, R.id.item_column_pic, "field 'itemColumnPic'", ImageView.class);
    target.itemColumnName = Utils.findRequiredViewAsType(source, R.id.item_column_name, "field 'itemColumnName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleHeaderColumnHApt.ArticleColumnHHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind fail on the check above instead of
    // silently doing nothing.
    this.target = null;

    target.itemColumnPic = null;
    target.itemColumnName = null;
  }
}
