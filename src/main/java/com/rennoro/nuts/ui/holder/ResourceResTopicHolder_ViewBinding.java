/*
 * Injects the topic holder's cover image, title and description views from the row layout, and
 * unbind nulls all three so the holder no longer references them.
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

public class ResourceResTopicHolder_ViewBinding implements Unbinder {
    private ResourceResTopicHolder target;

    @UiThread
    public ResourceResTopicHolder_ViewBinding(ResourceResTopicHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has another type, so the row layout
        // must contain all three ids with these types.
        target.commonResArticleImage = Utils.findRequiredViewAsType(source, R.id.common_res_article_image, "field 'commonResArticleImage'", ImageView.class);
        target.commonResArticleTitle = Utils.findRequiredViewAsType(source, R.id.common_res_article_title, "field 'commonResArticleTitle'", TextView.class);
        target.commonResArticleDesc = Utils.findRequiredViewAsType(source, R.id.common_res_article_desc, "field 'commonResArticleDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourceResTopicHolder target = this.target;
        // Nulling target before clearing the fields makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonResArticleImage = null;
        target.commonResArticleTitle = null;
        target.commonResArticleDesc = null;
    }
}
