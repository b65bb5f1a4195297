/*
 * Fills one topic row from an ArticleModel inside a ResourceChildTopicModel. The row shows a large
 * rounded cover and a title, and the header and bottom spacers follow the first and last flags.
 * Before that it resizes the row's layout through ViewUtil. A tap opens the article detail screen
 * by id.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.resource.ResourceChildTopicModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.ViewUtil;

public class ResourceChildTopicHolder extends BaseMultipleTypeHolder<ResourceChildTopicModel> {

    @BindView(R.id.recommend_topic_header_view)
    View recommendTopicHeaderView;
    @BindView(R.id.recommend_topic_img)
    ImageView recommendTopicImg;
    @BindView(R.id.recommend_topic_title)
    TextView recommendTopicTitle;
    @BindView(R.id.recommend_topic_bottom_view)
    View recommendTopicBottomView;
    /**
     * Container whose size is set on each bind by ViewUtil.resetHeight.
     */
    @BindView(R.id.topic_layout)
    RelativeLayout topic_layout;

    public ResourceChildTopicHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View view, ResourceChildTopicModel data, int
            position) {
        final ArticleModel article = data.getArticle();
        // ViewUtil.resetHeight gets the values 343 and 180 and a 30dp margin converted to pixels;
        // it runs before the image is loaded into the layout.
        ViewUtil.resetHeight(topic_layout, 343, 180, DisplayUtil.dp2px(30.0F));
        // Only the first row has a header spacer and only the last has a bottom spacer; topic rows
        // have no divider.
        recommendTopicHeaderView.setVisibility(data.isFirst() ? View.VISIBLE : View.GONE);
        recommendTopicBottomView.setVisibility(data.isLast() ? View.VISIBLE : View.GONE);
        ImageLoading.getInstance().loadLargeCornerImage(context, recommendTopicImg, article.getCoverImg(), 4);
        recommendTopicTitle.setText(article.getTitle());
        // Unlike the article row, only the id is passed; no free-read flag goes to
        // ArticleDetailAct.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context.getApplicationContext(), ArticleDetailAct.class);
                intent.putExtra("article_id", article.getId());
                context.startActivity(intent);
            }
        });
    }
}
