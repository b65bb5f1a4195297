/*
 * Lists articles with a cover image, a formatted title and a description, and each row opens the
 * article's detail screen when tapped. The base adapter inflates the common article layout,
 * creates a holder and calls onBindViewHolder for each row. Binding loads the cover through the
 * corner-image loader, fills in both texts and attaches a click listener that starts the detail
 * screen with the article's id and its free-read flag as extras.
 */
package com.rennoro.nuts.ui.adapter.article;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.Nuts;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.util.ResourceUtil;

public class AboutArticleApt extends BaseRecyclerViewAdapter<ArticleModel, AboutArticleApt.ArticleHolder> {

    public AboutArticleApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_res_article_layout;
    }

    @Override
    protected ArticleHolder onCreateViewHolder(View view) {
        return new ArticleHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ArticleHolder viewHolder, final ArticleModel data, int position) {
        // The image loads through the application-wide Nuts.context rather than the adapter's
        // context.
        ImageLoading.getInstance().loadMediumCornerImage(Nuts.context, viewHolder.commonResArticleImage,
                data.getCoverImg(), 4);
        // The title is built from the res_title resource, with a fixed label and the article's
        // title as its arguments.
        viewHolder.commonResArticleTitle.setText(ResourceUtil.getString(R.string.res_title, "文章", data.getTitle()));
        viewHolder.commonResArticleDesc.setText(data.getDesc());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The detail screen receives the article's id and whether it is free to read,
                // under these extra keys.
                Intent intent = new Intent(getAdapterContext(), ArticleDetailAct.class);
                intent.putExtra("article_id", data.getId());
                intent.putExtra("article_free_read", data.isFree());
                getAdapterContext().startActivity(intent);
            }
        });
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class ArticleHolder extends BaseHolder {

        @BindView(R.id.common_res_article_image)
        ImageView commonResArticleImage;
        @BindView(R.id.common_res_article_title)
        TextView commonResArticleTitle;
        @BindView(R.id.common_res_article_desc)
        TextView commonResArticleDesc;

        public ArticleHolder(View itemView) {
            super(itemView);
        }
    }
}
