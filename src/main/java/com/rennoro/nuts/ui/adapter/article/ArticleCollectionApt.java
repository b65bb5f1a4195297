/*
 * Shows banner entries as article rows, using the same collection layout as the plain article
 * list. Each BannerModel is unwrapped to its ArticleModel, whose cover and title fill the row. A
 * tap sends that article, not the banner, to the listener set on the base adapter.
 */
package com.rennoro.nuts.ui.adapter.article;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.BannerModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;

public class ArticleCollectionApt extends BaseRecyclerViewAdapter<BannerModel, ArticleCollectionApt.ArticleHolder> {

    public ArticleCollectionApt(Context context) {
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
    protected void onBindViewHolder(final ArticleHolder viewHolder, final BannerModel data, final int position) {
        // The banner's article supplies every value shown and also the click payload.
        final ArticleModel article = data.getArticle();
        ImageLoading.getInstance().loadMediumImage(getAdapterContext(), viewHolder.mItemArticleImg,
                article.getCoverImg());
        viewHolder.mItemArticleTitle.setText(article.getTitle());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored when no listener is set. Otherwise the listener, cast to this
                // class's ArticleClickListener, gets the view, the position and the unwrapped
                // article.
                if (getListener() != null) {
                    ((ArticleClickListener) getListener()).onItemClick(view, position, article);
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
     * Declared separately from ArticleApt's listener of the same name. The click handler here
     * casts to this one.
     */
    public interface ArticleClickListener extends OnRecyclerViewClickListener<ArticleModel> {
    }
}
