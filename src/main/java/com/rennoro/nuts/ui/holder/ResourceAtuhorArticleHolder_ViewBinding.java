/*
 * Finds the holder's image, title and description views by id in the source view and stores them
 * in its fields; unbind sets them back to null.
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

public class ResourceAtuhorArticleHolder_ViewBinding implements Unbinder {
  private ResourceAtuhorArticleHolder target;

  @UiThread
  public ResourceAtuhorArticleHolder_ViewBinding(ResourceAtuhorArticleHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type stops binding with an exception naming the field.
    target.img = Utils.findRequiredViewAsType(source, R.id.author_article_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.author_article_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.author_article_desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceAtuhorArticleHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.desc = null;
  }
}
