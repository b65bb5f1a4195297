/*
 * Looks up the four text views of ResourceArticleTitleHolder by id in the given source view and
 * assigns them to the holder's fields; unbind later clears them.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceArticleTitleHolder_ViewBinding implements Unbinder {
  private ResourceArticleTitleHolder target;

  @UiThread
  public ResourceArticleTitleHolder_ViewBinding(ResourceArticleTitleHolder target,
      View source) {
    // The target is kept so that unbind can null the same fields it filled.
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing or the view
    // has the wrong type.
    target.article_title = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'article_title'", TextView.class);
    target.author_name = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'author_name'", TextView.class);
    target.article_date = Utils.findRequiredViewAsType(source, R.id.article_date, "field 'article_date'", TextView.class);
    target.article_from = Utils.findRequiredViewAsType(source, R.id.article_from, "field 'article_from'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceArticleTitleHolder target = this.target;
    // A second unbind throws. The target reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.article_title = null;
    target.author_name = null;
    target.article_date = null;
    target.article_from = null;
  }
}
