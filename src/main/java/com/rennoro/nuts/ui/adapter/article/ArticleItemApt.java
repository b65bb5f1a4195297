/*
 * Fills each row of a recommended-article list with the cover, title, description and an optional
 * column tag, and sets where a tap leads. The base adapter calls getLayoutId and
 * onCreateViewHolder to build a row, then onBindViewHolder for each item. Binding chooses between
 * no tag, a free-column tag and a regular column tag. The row itself always opens the article
 * detail screen.
 */
package com.rennoro.nuts.ui.adapter.article;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.column.ColumnListAct;
import com.rennoro.nuts.ui.act.column.FreeColumnReadListAct;
import com.rennoro.nuts.util.PreferencesUtils;

public class ArticleItemApt extends BaseRecyclerViewAdapter<ArticleModel, ArticleItemApt.ArticleItemHolder> {
    /**
     * True unless the two-argument constructor turns it off. When false, every row hides both
     * column tags.
     */
    private boolean showColumnTag = true;

    public ArticleItemApt(Context context) {
        super(context);
    }

    public ArticleItemApt(Context context, boolean showColumnTag) {
        super(context);
        this.showColumnTag = showColumnTag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_view_child_article_recommend;
    }

    @Override
    protected ArticleItemHolder onCreateViewHolder(View itemView) {
        return new ArticleItemHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ArticleItemHolder viewHolder, final ArticleModel data, int position) {
        // The divider is set visible on every bind, so a recycled row always shows it.
        viewHolder.recommendArticleBottomLine.setVisibility(View.VISIBLE);
        ImageLoading.getInstance().loadMediumCornerImage(getAdapterContext(), viewHolder.recommendArticleImage, data.getCoverImg(), 4);
        viewHolder.recommendArticleTitle.setText(data.getTitle());
        viewHolder.recommendArticleDesc.setText(data.getDesc());
        // These three branches set the visibility of both tags every time, so a recycled row never
        // keeps a tag from the article it showed before.
        if (!showColumnTag) {
            viewHolder.recommend_article_free_column_tag.setVisibility(View.GONE);
            viewHolder.recommend_article_column_tag.setVisibility(View.GONE);
        } else if (data.isColumnFree()) {
            viewHolder.recommend_article_free_column_tag.setVisibility(View.VISIBLE);
            viewHolder.recommend_article_column_tag.setVisibility(View.GONE);
            viewHolder.recommend_article_free_column_tag.setText(data.getColumnName());
            // Each bind installs a new listener. The listener captures this row's data, which
            // replaces any listener left from an earlier item.
            viewHolder.recommend_article_free_column_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAdapterContext().getApplicationContext(), FreeColumnReadListAct.class);
                    intent.putExtra("column", data.getColumn());
                    startActivity(intent);
                }
            });
        } else {
            viewHolder.recommend_article_free_column_tag.setVisibility(View.GONE);
            viewHolder.recommend_article_column_tag.setVisibility(View.VISIBLE);
            // An article that has a column id gets the fixed label and stays enabled. An article
            // without one shows the author name and the tag is disabled.
            boolean hasColumnId = !CheckTool.isEmpty(data.getColumnId());
            viewHolder.recommend_article_column_tag.setEnabled(hasColumnId);
            viewHolder.recommend_article_column_tag.setText(hasColumnId ? "  松果课堂  " : data.getFromUser());
            // This listener is installed in both cases. On a disabled TextView, Android does not
            // deliver the click, so only rows that have a column id open the column list.
            viewHolder.recommend_article_column_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getAdapterContext().getApplicationContext(), ColumnListAct.class));
                }
            });
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is saved to preferences before the detail screen opens. The intent
                // carries only the article id and the free-read flag.
                PreferencesUtils.putPreferences("article_title", data.getTitle());
                Intent intent = new Intent(getAdapterContext().getApplicationContext(), ArticleDetailAct.class);
                intent.putExtra("article_id", data.getId());
                intent.putExtra("article_free_read", data.isFree());
                startActivity(intent);
            }
        });
    }

    /**
     * Holds the row's views. The fields are assigned by the matching _ViewBinding class from the
     * ids in the annotations.
     */
    static class ArticleItemHolder extends BaseHolder {
        @BindView(R.id.recommend_article_image)
        ImageView recommendArticleImage;
        @BindView(R.id.recommend_article_title)
        TextView recommendArticleTitle;
        @BindView(R.id.recommend_article_desc)
        TextView recommendArticleDesc;
        @BindView(R.id.recommend_article_bottom_line)
        View recommendArticleBottomLine;
        @BindView(R.id.recommend_article_column_tag)
        TextView recommend_article_column_tag;
        @BindView(R.id.recommend_article_free_column_tag)
        TextView recommend_article_free_column_tag;

        public ArticleItemHolder(View itemView) {
            super(itemView);
        }
    }

}
