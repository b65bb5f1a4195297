/*
 * Binds one author-article row. It loads the article cover into the image view with the
 * corner-image loader, sets the title, and makes the whole row open ArticleDetailAct for that
 * article's id. The view fields are filled by the matching _ViewBinding class before binding.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.resource.ResourceAuthorArticleModle;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ResourceAtuhorArticleHolder extends BaseMultipleTypeHolder<ResourceAuthorArticleModle>{

    @BindView(R.id.author_article_img)
    ImageView img;
    @BindView(R.id.author_article_title)
    TextView title;
    @BindView(R.id.author_article_desc)
    TextView desc;

    public ResourceAtuhorArticleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View itemView, ResourceAuthorArticleModle data, int position) {
        // The model must carry a non-null article; the cover, title and click handler all read
        // from it.
        final ArticleModel article = data.getArticle();
        // Passes 4 as the last argument of the corner-image loader.
        ImageLoading.getInstance()
                .loadMediumCornerImage(context, img, article.getCoverImg(), 4);
        title.setText(article.getTitle());
        // The listener is replaced on each bind and captures the final article, so a tap opens the
        // article bound last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ArticleDetailAct.class);
                i.putExtra("article_id", article.getId());
                context.startActivity(i);
            }
        });
    }
}
