/*
 * Links the five view fields of a ColumnTryReadApt row holder to views in its item layout: title,
 * date, picture, description and read button. They are nulled again on unbind. Construction throws
 * if any id is missing or has the wrong view type. unbind clears its target reference first, so a
 * second call throws.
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

public class ColumnTryReadApt$ColumnTryReadHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  private ColumnTryReadApt.ColumnTryReadHolder target;

  @UiThread
  public ColumnTryReadApt$ColumnTryReadHolder_ViewBinding(ColumnTryReadApt.ColumnTryReadHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails loudly, naming the field, so the layout must define all five ids
    // with matching view types.
    target.itemArticleTitle = Utils.findRequiredViewAsType(source, R.id.item_article_title, "field 'itemArticleTitle'", TextView.class);
    target.itemArticleData = Utils.findRequiredViewAsType(source, R.id.item_article_data, "field 'itemArticleData'", TextView.class);
    target.itemArticlePic = Utils.findRequiredViewAsType(source, R.id.item_article_pic, "field 'itemArticlePic'", ImageView.class);
    target.itemArticleDesc = Utils.findRequiredViewAsType(source, R.id.item_article_desc, "field 'itemArticleDesc'", TextView.class);
    target.itemArticleReadBtn = Utils.findRequiredViewAsType(source, R.id.item_article_read_btn, "field 'itemArticleReadBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnTryReadApt.ColumnTryReadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemArticleTitle = null;
    target.itemArticleData = null;
    target.itemArticlePic = null;
    target.itemArticleDesc = null;
    target.itemArticleReadBtn = null;
  }
}
