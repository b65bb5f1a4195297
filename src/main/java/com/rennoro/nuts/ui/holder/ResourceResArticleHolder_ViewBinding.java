/*
 * Connects ResourceResArticleHolder's three view fields to views found by id under a given root
 * view, and clears those fields on unbind.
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

public class ResourceResArticleHolder_ViewBinding implements Unbinder {
  private ResourceResArticleHolder target;

  @UiThread
  public ResourceResArticleHolder_ViewBinding(ResourceResArticleHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when its id is missing under source or the
    // view has a different type.
    target.commonResArticleImage = Utils.findRequiredViewAsType(source, R.id.common_res_article_image, "field 'commonResArticleImage'", ImageView.class);
    target.commonResArticleTitle = Utils.findRequiredViewAsType(source, R.id.common_res_article_title, "field 'commonResArticleTitle'", TextView.class);
    target.commonResArticleDesc = Utils.findRequiredViewAsType(source, R.id.common_res_article_desc, "field 'commonResArticleDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws at the check above instead of running
    // again.
    ResourceResArticleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views.
    target.commonResArticleImage = null;
    target.commonResArticleTitle = null;
    target.commonResArticleDesc = null;
  }
}
