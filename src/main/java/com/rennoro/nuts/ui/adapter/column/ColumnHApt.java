/*
 * Shows ArticleModel entries as recommendation rows. The owning column's name is the title, the
 * article title is the subtitle, and the cover and description fill the rest. Tapping the row's
 * LinearLayout opens the article detail screen with the article id and a free-read flag derived
 * from getFreeRead().
 */
package com.rennoro.nuts.ui.adapter.column;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;

/**
 * The type Column h apt.
 */
public class ColumnHApt extends BaseRecyclerViewAdapter<ArticleModel, ColumnHApt.ColumnHHolder> {
    /**
     * Instantiates a new Column h apt.
     *
     * @param context the context
     */
    public ColumnHApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommend_column_article_item;
    }

    @Override
    protected ColumnHHolder onCreateViewHolder(View itemView) {
        return new ColumnHHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ColumnHHolder holder, final ArticleModel data, int position) {
        ImageLoading.getInstance().loadMediumImage(getAdapterContext(), holder.recommendColumnImage, data.getCoverImg());
        // The title slot shows the column name and the subtitle slot the article title, so each
        // row names the column first.
        holder.recommendColumnTitle.setText(data.getColumnName());
        holder.recommendColumnDesc.setText(data.getDesc());
        holder.recommendColumnSubTitle.setText(data.getTitle());

        // The listener is on recommendColumnLayout rather than itemView, so only taps that reach
        // that layout open the article.
        holder.recommendColumnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is built from the adapter context itself, not its application context
                // as in the column adapters.
                Intent intent = new Intent(getAdapterContext(), ArticleDetailAct.class);
                intent.putExtra("article_id", data.getId());
                // Only the exact value 1 counts as free. 0, 2 or any other number passes false.
                intent.putExtra("article_free_read", data.getFreeRead() == 1);
                startActivity(intent);
            }
        });
    }

    /**
     * The type Column h holder.
     */
    static class ColumnHHolder extends BaseHolder {
        /**
         * The Recommend column image.
         */
        @BindView(R.id.recommend_column_article_img)
        ImageView recommendColumnImage;
        /**
         * The Recommend column title.
         */
        @BindView(R.id.recommend_column_article_title)
        TextView recommendColumnTitle;
        /**
         * The Recommend column sub title.
         */
        @BindView(R.id.recommend_column_article_sub)
        TextView recommendColumnSubTitle;
        /**
         * The Recommend column desc.
         */
        @BindView(R.id.recommend_column_article_ins)
        TextView recommendColumnDesc;
        /**
         * The Recommend column layout.
         */
        @BindView(R.id.recommend_column_article_layout)
        LinearLayout recommendColumnLayout;

        /**
         * Instantiates a new Column h holder.
         *
         * @param itemView the item view
         */
        public ColumnHHolder(View itemView) {
            super(itemView);
        }

    }
}
