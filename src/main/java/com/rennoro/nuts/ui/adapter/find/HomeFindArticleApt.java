/*
 * Lists ArticleModel items as article rows with cover, title, description and update date, and
 * opens HomeBestAct when a row or its play button is tapped. The base adapter gets the layout and
 * holder from getLayoutId and onCreateViewHolder. onBindViewHolder fills the holder and attaches
 * click handlers that pass the article id and free-read flag as extras. Articles whose column name
 * equals "LIFE+演讲" also get isVideo set on a row tap, but only those that also have a video show
 * the play button.
 */
package com.rennoro.nuts.ui.adapter.find;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.forum.HomeBestAct;

public class HomeFindArticleApt extends BaseRecyclerViewAdapter<ArticleModel, HomeFindArticleApt.HomeFindArticleHolder> {

    private Context mContext;
    private boolean showTag;

    public HomeFindArticleApt(Context context, boolean showTag) {
        super(context);
        mContext = context;
        this.showTag = showTag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_child_find_article;
    }

    @Override
    protected HomeFindArticleHolder onCreateViewHolder(View view) {
        return new HomeFindArticleHolder(view);
    }

    @Override
    protected void onBindViewHolder(HomeFindArticleHolder viewHolder, final ArticleModel article, final int position) {
        ImageLoading.getInstance().loadMediumCornerImage(getAdapterContext(),
                viewHolder.recommendArticleImage, article.getCoverImg(), 4);
        viewHolder.recommendArticleTitle.setText(article.getTitle());
        viewHolder.recommendArticleDesc.setText(article.getDesc());
        // Formats the article's ct value with DateUtils.FORMATOR_MD_1 and appends a fixed suffix.
        viewHolder.articleFindDate.setText(DateUtils.getDateStr(article.getCt(), DateUtils.FORMATOR_MD_1)+"更新");
        // getColumnName must not return null, since equals is called on it. Visibility is set in
        // both branches because a reused holder may still show the button from an earlier article.
        if (article.getColumnName().equals("LIFE+演讲") && article.getVideo() != null) {
            viewHolder.articlePLay.setVisibility(View.VISIBLE);
            viewHolder.articlePLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAdapterContext().getApplicationContext(), HomeBestAct.class);
                    intent.putExtra("article_id", article.getId());
                    intent.putExtra("article_free_read", article.isFree());
                    // The play button always sends isVideo true.
                    intent.putExtra("isVideo", true);
                    getAdapterContext().startActivity(intent);
                }
            });
        } else
            viewHolder.articlePLay.setVisibility(View.GONE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getAdapterContext().getApplicationContext(), HomeBestAct.class);
                // The row tap checks the column name alone, so a matching article without a video
                // still sends isVideo true. Other articles send no isVideo extra at all.
                if (article.getColumnName().equals("LIFE+演讲")) {
                    intent.putExtra("isVideo", true);
                }
                intent.putExtra("article_id", article.getId());
                intent.putExtra("article_free_read", article.isFree());
                getAdapterContext().startActivity(intent);
            }
        });

    }

    public interface TopicClickListener extends OnRecyclerViewClickListener<ArticleModel> {

    }

    class HomeFindArticleHolder extends BaseHolder {
        @BindView(R.id.recommend_article_header_view)
        View recommendArticleHeaderView;
        @BindView(R.id.recommend_article_image)
        ImageView recommendArticleImage;
        @BindView(R.id.recommend_article_title)
        TextView recommendArticleTitle;
        @BindView(R.id.recommend_article_desc)
        TextView recommendArticleDesc;
        @BindView(R.id.recommend_article_bottom_view)
        View recommendArticleBottomView;
        @BindView(R.id.article_find_date)
        TextView articleFindDate;
        @BindView(R.id.recommend_article_play)
        ImageView articlePLay;

        public HomeFindArticleHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // HomeFindArticleApt$HomeFindArticleHolder_ViewBinding, which assigns them by name, so
            // they must stay non-private.
            ButterKnife.bind(this, itemView);
        }
    }

}
