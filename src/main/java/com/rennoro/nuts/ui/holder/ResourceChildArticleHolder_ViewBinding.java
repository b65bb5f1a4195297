/*
 * Connects a ResourceChildArticleHolder to the views inside its row layout. The constructor looks
 * up each view by resource id and stores it in the matching holder field. unbind later clears
 * those fields and can run only once. Lookups fail at construction if the layout lacks an id or
 * holds the wrong view type, so layout and holder must agree.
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

/**
 * Each instance serves exactly one holder, stored as target until unbind clears it.
 */
public class ResourceChildArticleHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null doubles as the marker that bindings were already cleared.
     */
    private ResourceChildArticleHolder target;

    @UiThread
    public ResourceChildArticleHolder_ViewBinding(ResourceChildArticleHolder target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from source; the quoted text names the
        // field in that error.
        target.recommendArticleHeaderView = Utils.findRequiredView(source, R.id.recommend_article_header_view, "field 'recommendArticleHeaderView'");
        // findRequiredViewAsType also casts the found view and fails if it is not an ImageView, or
        // a TextView below.
        target.recommendArticleImage = Utils.findRequiredViewAsType(source, R.id.recommend_article_image, "field 'recommendArticleImage'", ImageView.class);
        target.recommendArticleTitle = Utils.findRequiredViewAsType(source, R.id.recommend_article_title, "field 'recommendArticleTitle'", TextView.class);
        target.recommendArticleDesc = Utils.findRequiredViewAsType(source, R.id.recommend_article_desc, "field 'recommendArticleDesc'", TextView.class);
        target.recommendArticleBottomView = Utils.findRequiredView(source, R.id.recommend_article_bottom_view, "field 'recommendArticleBottomView'");
        target.recommendArticleBottomLine = Utils.findRequiredView(source, R.id.recommend_article_bottom_line, "field 'recommendArticleBottomLine'");
        target.recommend_article_column_tag = Utils.findRequiredViewAsType(source, R.id.recommend_article_column_tag, "field 'recommend_article_column_tag'", TextView.class);
        target.recommend_article_free_column_tag = Utils.findRequiredViewAsType(source, R.id.recommend_article_free_column_tag, "field 'recommend_article_free_column_tag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourceChildArticleHolder target = this.target;
        // A second call throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.recommendArticleHeaderView = null;
        target.recommendArticleImage = null;
        target.recommendArticleTitle = null;
        target.recommendArticleDesc = null;
        target.recommendArticleBottomView = null;
        target.recommendArticleBottomLine = null;
        target.recommend_article_column_tag = null;
        target.recommend_article_free_column_tag = null;
    }
}
