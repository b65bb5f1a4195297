/*
 * Fills one article row from the model's article: a medium cover image, a title formatted with a
 * fixed label, and the description. Tapping the row opens ArticleDetailAct with the article's id.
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
import com.rennoro.nuts.model.resource.ResourceResArticleModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.util.ResourceUtil;

public class ResourceResArticleHolder extends BaseMultipleTypeHolder<ResourceResArticleModel> {
    @BindView(R.id.common_res_article_image)
    ImageView commonResArticleImage;
    @BindView(R.id.common_res_article_title)
    TextView commonResArticleTitle;
    @BindView(R.id.common_res_article_desc)
    TextView commonResArticleDesc;

    public ResourceResArticleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View view, ResourceResArticleModel data, int position) {
        // Marked final so the click listener below can capture it. Each bind replaces the
        // listener, so a tap always opens the article currently shown.
        final ArticleModel article= data.getArticle();
        // The trailing 4 is passed through unchanged to loadMediumCornerImage.
        ImageLoading.getInstance().loadMediumCornerImage(context,commonResArticleImage,article.getCoverImg(),4);
        commonResArticleTitle.setText(ResourceUtil.getString(R.string.res_title,"文章",article.getTitle()));
        commonResArticleDesc.setText(article.getDesc());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArticleDetailAct.class);
                // The id travels under the extra key article_id, which the detail screen must read
                // under the same key.
                intent.putExtra("article_id",article.getId());
                context.startActivity(intent);
            }
        });
    }
}
