/*
 * Fills one list row with an article taken from a column model's article list: cover, title,
 * description and read date. Tapping the row opens the article detail screen. The click first
 * stores the title in preferences, then starts the detail activity with the article id and
 * free-read flag as extras.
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
import com.rennoro.nuts.model.ColumnClassModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.util.PreferencesUtils;

import java.util.List;

public class ColumnClassHolder extends BaseMultipleTypeHolder<ColumnClassModel> {

    @BindView(R.id.article_image)
    ImageView articleImage;
    @BindView(R.id.article_title)
    TextView articleTitle;
    @BindView(R.id.article_date)
    TextView articleDate;
    @BindView(R.id.article_desc)
    TextView articleDesc;


    public ColumnClassHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View parent, ColumnClassModel data, final int p) {
        List<ArticleModel>  columnModel=data.getColumnModel();
        // p indexes the column model's own article list, so it must be below that list's size; a
        // larger position makes get throw.
        final ArticleModel articleModel=columnModel.get(p);
        ImageLoading.getInstance().loadMediumCornerImage(context,articleImage,articleModel.getCoverImg(),4);
        articleTitle.setText(articleModel.getTitle());
        articleDesc.setText(articleModel.getDesc());
        articleDate.setText(articleModel.getReadDateStr());

        // The listener is replaced on every bind and captures this bind's article, so a recycled
        // row opens the article it now shows rather than an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.putPreferences("article_title",articleModel.getTitle());
                Intent intent=new Intent(context, ArticleDetailAct.class);
                intent.putExtra("article_id",articleModel.getId());
                intent.putExtra("article_free_read",articleModel.isFree());
                context.startActivity(intent);
            }
        });
    }

}
