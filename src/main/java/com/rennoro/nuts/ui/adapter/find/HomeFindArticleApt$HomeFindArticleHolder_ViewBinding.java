/*
 * Connects a HomeFindArticleApt.HomeFindArticleHolder to its item views. The holder's constructor
 * reaches this class through ButterKnife.bind. Here the constructor finds seven views by id in
 * source and writes them into the holder's fields. unbind sets all seven back to null so the
 * holder stops referencing them, and it can succeed only once; a second call throws.
 */
package com.rennoro.nuts.ui.adapter.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class HomeFindArticleApt$HomeFindArticleHolder_ViewBinding implements Unbinder {
  private HomeFindArticleApt.HomeFindArticleHolder target;

  @UiThread
  public HomeFindArticleApt$HomeFindArticleHolder_ViewBinding(HomeFindArticleApt.HomeFindArticleHolder target,
      View source) {
    this.target = target;

    // A missing id makes the lookup throw with the quoted field name. The AsType variants also
    // check that the view is an ImageView or TextView as requested.
    target.recommendArticleHeaderView = Utils.findRequiredView(source, R.id.recommend_article_header_view, "field 'recommendArticleHeaderView'");
    target.recommendArticleImage = Utils.findRequiredViewAsType(source, R.id.recommend_article_image, "field 'recommendArticleImage'", ImageView.class);
    target.recommendArticleTitle = Utils.findRequiredViewAsType(source, R.id.recommend_article_title, "field 'recommendArticleTitle'", TextView.class);
    target.recommendArticleDesc = Utils.findRequiredViewAsType(source, R.id.recommend_article_desc, "field 'recommendArticleDesc'", TextView.class);
    target.recommendArticleBottomView = Utils.findRequiredView(source, R.id.recommend_article_bottom_view, "field 'recommendArticleBottomView'");
    target.articleFindDate = Utils.findRequiredViewAsType(source, R.id.article_find_date, "field 'articleFindDate'", TextView.class);
    // The field spelled articlePLay is bound to the recommend_article_play view.
    target.articlePLay = Utils.findRequiredViewAsType(source, R.id.recommend_article_play, "field 'articlePLay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFindArticleApt.HomeFindArticleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields marks the binding as used, so a repeat call
    // hits the check above.
    this.target = null;

    target.recommendArticleHeaderView = null;
    target.recommendArticleImage = null;
    target.recommendArticleTitle = null;
    target.recommendArticleDesc = null;
    target.recommendArticleBottomView = null;
    target.articleFindDate = null;
    target.articlePLay = null;
  }
}
