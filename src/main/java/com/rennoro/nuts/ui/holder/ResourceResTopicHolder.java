/*
 * Shows a topic (专题) article card: it loads the cover image, labels the title with the topic
 * prefix through a formatted string resource, fills the description and makes the whole row open
 * the article detail screen. The three views are injected by ResourceResTopicHolder_ViewBinding
 * before bindView can use them.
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
import com.rennoro.nuts.model.resource.ResourceResTopicModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.util.ResourceUtil;

/**
 * 专题类型holder
 */

public class ResourceResTopicHolder extends BaseMultipleTypeHolder<ResourceResTopicModel> {

    @BindView(R.id.common_res_article_image)
    ImageView commonResArticleImage;
    @BindView(R.id.common_res_article_title)
    TextView commonResArticleTitle;
    @BindView(R.id.common_res_article_desc)
    TextView commonResArticleDesc;

    public ResourceResTopicHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View convertView, ResourceResTopicModel data,
            int position) {
        final ArticleModel article = data.getArticle();
        ImageLoading.getInstance().loadMediumCornerImage(context, commonResArticleImage,
                article.getCoverImg(),
                4);
        commonResArticleTitle
                .setText(ResourceUtil.getString(R.string.res_title, "专题", article.getTitle()));
        commonResArticleDesc.setText(article.getDesc());

        // setOnClickListener replaces the previous listener on each bind, so a recycled row opens
        // the article it currently shows; article is final so the anonymous listener can capture
        // it.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ArticleDetailAct.class);
                // The id and free-read flag travel as the extras article_id and article_free_read,
                // and the receiving screen must read the same keys.
                intent.putExtra("article_id", article.getId());
                intent.putExtra("article_free_read", article.isFree());
                context.startActivity(intent);
            }
        });

    }
}
