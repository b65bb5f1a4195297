/*
 * Binds ArticleModel items into trial-read rows showing a rounded cover, title, description and
 * trial date. Both button taps and row taps go to the registered ArticleClickListener through the
 * same onItemClick call. The row tap first stores the article's title in preferences under
 * "article_title". The view passed to the listener is the button in one case and the whole row in
 * the other.
 */
package com.rennoro.nuts.ui.adapter.column;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.util.PreferencesUtils;

public class ColumnTryReadApt extends BaseRecyclerViewAdapter<ArticleModel,
        ColumnTryReadApt.ColumnTryReadHolder> {


    public ColumnTryReadApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_column_try_read_item;
    }

    @Override
    protected ColumnTryReadHolder onCreateViewHolder(View view) {
        return new ColumnTryReadHolder(view);
    }

    @Override
    protected void onBindViewHolder(ColumnTryReadHolder viewHolder, final ArticleModel data,
                                    final int position) {
        // The cover comes from getCoverImg() directly, not through a cover image object as in the
        // column adapters.
        ImageLoading.getInstance().loadLargeCornerImage(getAdapterContext(),
                viewHolder.itemArticlePic, data.getCoverImg(), 4);
        viewHolder.itemArticleTitle.setText(data.getTitle());
        viewHolder.itemArticleDesc.setText(data.getDesc());
        viewHolder.itemArticleData.setText(data.getTryReadDateStr());
        viewHolder.itemArticleReadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the button tap is ignored. The listener must implement
                // ArticleClickListener or the cast throws.
                if (getListener() != null) {
                    ((ArticleClickListener) getListener()).onItemClick(v, position, data);
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener() != null) {
                    // The title is stored only when a listener exists, so a tap with no listener
                    // leaves the saved value unchanged. It is written before onItemClick runs, so
                    // code reached from the listener already sees the new title.
                    PreferencesUtils.putPreferences("article_title", data.getTitle());
                    ((ArticleClickListener) getListener()).onItemClick(v, position, data);
                }
            }
        });
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ColumnTryReadHolder extends BaseHolder {

        @BindView(R.id.item_article_title)
        TextView itemArticleTitle;
        @BindView(R.id.item_article_data)
        TextView itemArticleData;
        @BindView(R.id.item_article_pic)
        ImageView itemArticlePic;
        @BindView(R.id.item_article_desc)
        TextView itemArticleDesc;
        @BindView(R.id.item_article_read_btn)
        TextView itemArticleReadBtn;

        public ColumnTryReadHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ArticleClickListener extends BaseRecyclerViewAdapter
            .OnRecyclerViewClickListener<ArticleModel> {

    }
}
