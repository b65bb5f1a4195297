/*
 * Shows articles as rows with a cover image and a title, and passes taps to a listener held by the
 * base adapter instead of opening a screen itself. The base adapter inflates the collection
 * layout, creates holders and calls onBindViewHolder. Each binding loads the cover, sets the title
 * and installs a click handler that reads the listener at tap time.
 */
package com.rennoro.nuts.ui.adapter.article;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;

public class ArticleApt extends BaseRecyclerViewAdapter<ArticleModel, ArticleApt.ArticleHolder> {

    public ArticleApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apt_article_collection;
    }

    @Override
    protected ArticleHolder onCreateViewHolder(View view) {
        return new ArticleHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ArticleHolder viewHolder, final ArticleModel data, final int position) {
        // The cover loads with the adapter's own context.
        ImageLoading.getInstance().loadMediumImage(getAdapterContext(), viewHolder.mItemArticleImg, data.getCoverImg());
        viewHolder.mItemArticleTitle.setText(data.getTitle());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored when no listener is set. Otherwise the listener is cast to
                // ArticleClickListener and gets the view, the bound position and the article.
                if (getListener() != null) {
                    ((ArticleClickListener) getListener()).onItemClick(view, position, data);
                }
            }
        });

    }

    static class ArticleHolder extends BaseHolder {

        @BindView(R.id.item_article_img)
        ImageView mItemArticleImg;
        @BindView(R.id.item_article_title)
        TextView mItemArticleTitle;

        public ArticleHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Typed form of the base click listener for ArticleModel, which the click handler casts to.
     */
    public interface ArticleClickListener extends OnRecyclerViewClickListener<ArticleModel> {
    }
}
