/*
 * Binds the image and title views of a row to an ArticleCollectionApt.ArticleHolder, and nulls
 * them on unbind. Each view is looked up by id and checked against its expected widget type before
 * it is stored.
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

public class ArticleCollectionApt$ArticleHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private ArticleCollectionApt.ArticleHolder target;

  @UiThread
  public ArticleCollectionApt$ArticleHolder_ViewBinding(ArticleCollectionApt.ArticleHolder target,
      View source) {
    this.target = target;

    target.mItemArticleImg = Utils.findRequiredViewAsType(source, R.id.item_article_img, "field 'mItemArticleImg'", ImageView.class);
    target.mItemArticleTitle = Utils.findRequiredViewAsType(source, R.id.item_article_title, "field 'mItemArticleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCollectionApt.ArticleHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemArticleImg = null;
    target.mItemArticleTitle = null;
  }
}
