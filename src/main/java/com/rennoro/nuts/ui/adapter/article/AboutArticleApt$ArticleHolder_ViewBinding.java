/*
 * Binds the image, title and description views of an article row to the fields of an
 * AboutArticleApt.ArticleHolder, and releases them on unbind. Each lookup checks the view found
 * under its id against the expected widget type before storing it, and unbind nulls all three
 * fields after dropping the holder reference.
 */
package com.rennoro.nuts.ui.adapter.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class AboutArticleApt$ArticleHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here means the bindings were already released.
   */
  private AboutArticleApt.ArticleHolder target;

  @UiThread
  public AboutArticleApt$ArticleHolder_ViewBinding(AboutArticleApt.ArticleHolder target,
      View source) {
    this.target = target;

    target.commonResArticleImage = Utils.findRequiredViewAsType(source, R.id.common_res_article_image, "field 'commonResArticleImage'", ImageView.class);
    target.commonResArticleTitle = Utils.findRequiredViewAsType(source, R.id.common_res_article_title, "field 'commonResArticleTitle'", TextView.class);
    target.commonResArticleDesc = Utils.findRequiredViewAsType(source, R.id.common_res_article_desc, "field 'commonResArticleDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutArticleApt.ArticleHolder target = this.target;
    // Calling unbind twice throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonResArticleImage = null;
    target.commonResArticleTitle = null;
    target.commonResArticleDesc = null;
  }
}
