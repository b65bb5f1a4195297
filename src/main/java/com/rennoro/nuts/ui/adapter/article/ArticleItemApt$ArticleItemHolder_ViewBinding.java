/*
 * Connects the six views of an article row to the fields of an ArticleItemHolder, and later
 * releases them. The constructor looks up each view by its id inside the row and assigns it
 * straight into the holder. unbind hands the views back by nulling every field. A binding can be
 * unbound only once.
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

public class ArticleItemApt$ArticleItemHolder_ViewBinding implements Unbinder {
  private ArticleItemApt.ArticleItemHolder target;

  @UiThread
  public ArticleItemApt$ArticleItemHolder_ViewBinding(ArticleItemApt.ArticleItemHolder target,
      View source) {
    this.target = target;

    // In ButterKnife, a missing id or a view of the wrong class makes this call throw. The quoted
    // field name appears in that error message.
    target.recommendArticleImage = Utils.findRequiredViewAsType(source, R.id.recommend_article_image, "field 'recommendArticleImage'", ImageView.class);
    target.recommendArticleTitle = Utils.findRequiredViewAsType(source, R.id.recommend_article_title, "field 'recommendArticleTitle'", TextView.class);
    target.recommendArticleDesc = Utils.findRequiredViewAsType(source, R.id.recommend_article_desc, "field 'recommendArticleDesc'", TextView.class);
    // The bottom line field is declared as a plain View, so it needs only a lookup and no cast.
    target.recommendArticleBottomLine = Utils.findRequiredView(source, R.id.recommend_article_bottom_line, "field 'recommendArticleBottomLine'");
    target.recommend_article_column_tag = Utils.findRequiredViewAsType(source, R.id.recommend_article_column_tag, "field 'recommend_article_column_tag'", TextView.class);
    target.recommend_article_free_column_tag = Utils.findRequiredViewAsType(source, R.id.recommend_article_free_column_tag, "field 'recommend_article_free_column_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleItemApt.ArticleItemHolder target = this.target;
    // A second call finds target already null and fails here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendArticleImage = null;
    target.recommendArticleTitle = null;
    target.recommendArticleDesc = null;
    target.recommendArticleBottomLine = null;
    target.recommend_article_column_tag = null;
    target.recommend_article_free_column_tag = null;
  }
}
