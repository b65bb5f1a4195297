/*
 * Assigns the holder's four annotated fields from the inflated row view and clears them again on
 * unbind. Each lookup is required, so a layout lacking one of the ids fails here in the
 * constructor instead of leaving a null field for bindView to hit.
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

public class ColumnClassHolder_ViewBinding implements Unbinder {
  private ColumnClassHolder target;

  @UiThread
  public ColumnClassHolder_ViewBinding(ColumnClassHolder target, View source) {
    this.target = target;

    target.articleImage = Utils.findRequiredViewAsType(source, R.id.article_image, "field 'articleImage'", ImageView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", TextView.class);
    target.articleDate = Utils.findRequiredViewAsType(source, R.id.article_date, "field 'articleDate'", TextView.class);
    target.articleDesc = Utils.findRequiredViewAsType(source, R.id.article_desc, "field 'articleDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnClassHolder target = this.target;
    // unbind works once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleImage = null;
    target.articleTitle = null;
    target.articleDate = null;
    target.articleDesc = null;
  }
}
