/*
 * Fills one article row of a resource list from the ArticleModel wrapped in a
 * ResourceChildArticleModel. The row shows a cover, a title and a description. It also shows top
 * and bottom spacing from the item's first and last flags, and one of two column tags. bindView
 * needs its view fields already filled, as ResourceChildArticleHolder_ViewBinding does. Each call
 * replaces the click listeners, so a recycled holder always opens screens for the article it
 * currently shows.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.resource.ResourceChildArticleModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.column.ColumnListAct;
import com.rennoro.nuts.ui.act.column.FreeColumnReadListAct;

/**
 * Row holder for an article entry; it owns the eight views listed below and nothing else.
 */
public class ResourceChildArticleHolder extends BaseMultipleTypeHolder<ResourceChildArticleModel> {

    /**
     * Spacer shown only above the first article of a group.
     */
    @BindView(R.id.recommend_article_header_view)
    View recommendArticleHeaderView;
    @BindView(R.id.recommend_article_image)
    ImageView recommendArticleImage;
    @BindView(R.id.recommend_article_title)
    TextView recommendArticleTitle;
    @BindView(R.id.recommend_article_desc)
    TextView recommendArticleDesc;
    /**
     * Bottom spacer and bottom divider are mutually exclusive: the last row gets the spacer, every
     * other row gets the line.
     */
    @BindView(R.id.recommend_article_bottom_view)
    View recommendArticleBottomView;
    @BindView(R.id.recommend_article_bottom_line)
    View recommendArticleBottomLine;
    /**
     * Tag used for articles whose column is not free; it may be disabled when the article has no
     * column id.
     */
    @BindView(R.id.recommend_article_column_tag)
    TextView recommend_article_column_tag;
    @BindView(R.id.recommend_article_free_column_tag)
    TextView recommend_article_free_column_tag;

    public ResourceChildArticleHolder(View itemView) {
        super(itemView);
    }

    /**
     * Reads the article once and captures it as final so the click listeners below use the article
     * of this bind, not a later one.
     */
    @Override
    public void bindView(final Context context, View view, ResourceChildArticleModel data
            , int position) {
        final ArticleModel article = data.getArticle();
        // Example: an article that is both first and last in its group shows the header and the
        // bottom spacer and hides the divider.
        recommendArticleHeaderView.setVisibility(data.isFirst() ? View.VISIBLE : View.GONE);
        recommendArticleBottomView.setVisibility(data.isLast() ? View.VISIBLE : View.GONE);
        recommendArticleBottomLine.setVisibility(data.isLast() ? View.GONE : View.VISIBLE);
        // The cover is loaded through the shared ImageLoading singleton into the image view on
        // every bind, so a recycled row gets the new cover.
        ImageLoading.getInstance().loadMediumCornerImage(context, recommendArticleImage, article.getCoverImg(), 4);
        recommendArticleTitle.setText(article.getTitle());
        recommendArticleDesc.setText(article.getDesc());
        // Free-column articles show only the free tag, labelled with the column name, and tapping
        // it opens that column's free reading list.
        if (article.isColumnFree()) {
            recommend_article_free_column_tag.setVisibility(View.VISIBLE);
            recommend_article_column_tag.setVisibility(View.GONE);
            recommend_article_free_column_tag.setText(article.getColumnName());
            recommend_article_free_column_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context.getApplicationContext(), FreeColumnReadListAct.class);
                    // The whole column object travels as the "column" extra, so
                    // FreeColumnReadListAct receives it without another lookup.
                    intent.putExtra("column", article.getColumn());
                    context.startActivity(intent);
                }
            });
        } else {
            // Non-free articles show the plain tag instead; both tags are set each bind because
            // recycled rows may hold the other state.
            recommend_article_free_column_tag.setVisibility(View.GONE);
            recommend_article_column_tag.setVisibility(View.VISIBLE);
            // An article counts as having a column only when CheckTool.isEmpty reports its column
            // id as not empty.
            boolean hasColumn = !CheckTool.isEmpty(article.getColumnId());
            recommend_article_column_tag.setEnabled(hasColumn);
            // With a column the tag shows a fixed padded label; without one it shows the article's
            // author name and is disabled.
            recommend_article_column_tag.setText(hasColumn ? "  松果课堂  " : article.getFromUser());
            // The listener is set in both cases; when hasColumn is false the disabled tag does not
            // deliver taps, so only rows with a column open the column list.
            recommend_article_column_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, ColumnListAct.class));
                }
            });
        }
        // Tapping anywhere else on the row opens the article detail screen for this article.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context.getApplicationContext(), ArticleDetailAct.class);
                intent.putExtra("article_id", article.getId());
                // The free-read flag is passed with the id so the detail screen knows whether the
                // article can be read without payment.
                intent.putExtra("article_free_read", article.isFree());
                context.startActivity(intent);
            }
        });
    }
}
