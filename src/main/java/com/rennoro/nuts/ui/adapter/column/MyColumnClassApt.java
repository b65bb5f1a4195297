/*
 * Binds the user's own columns into rows showing the column's name, description and cover, plus
 * details of one of its articles. The background colour depends on the read flag, and a tap on the
 * row layout opens ColumnDetailAct with the column id. Rows come from the base adapter, which
 * inflates getLayoutId's layout, wraps it through onCreateViewHolder and calls onBindViewHolder
 * with each ColumnModel.
 */
package com.rennoro.nuts.ui.adapter.column;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;
import com.rennoro.nuts.util.Utils;

import java.util.List;

/**
 * 专栏
 */
public class MyColumnClassApt extends BaseRecyclerViewAdapter<ColumnModel, MyColumnClassApt.ColumnHHolder> {
    private Context context;

    public MyColumnClassApt(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.column_of_mine_item;
    }

    @Override
    protected ColumnHHolder onCreateViewHolder(View view) {
        return new ColumnHHolder(view);
    }

    @Override
    protected void onBindViewHolder(ColumnHHolder viewHolder, final ColumnModel data, int position) {
        viewHolder.itemColumnTitle.setText(data.getName());
        viewHolder.itemClassDesc.setText(data.getDesc());
        // The row shows the last entry of getArticles(). When the list is empty the article
        // fields are cleared.
        List<ArticleModel> articles = data.getArticles();
        // getArticles() must return a list, not null. Blanking the three fields keeps a reused row
        // from showing article text from an item bound earlier.
        if (articles.isEmpty()) {
            viewHolder.itemClassDate.setText("");
            viewHolder.itemClassTitle.setText("");
            viewHolder.itemClassTime.setText("");
        } else {
            ArticleModel articleModel = articles.get(articles.size() - 1);
            viewHolder.itemClassDate.setText(DateUtils.getDateStr(articleModel.getCt(), DateUtils.FORMATOR_YMD_3));
            // Issue number and title are joined with two spaces. For example, nper 12 and title
            // "Intro" give "12  Intro".
            viewHolder.itemClassTitle.setText(articleModel.getNper() + "  " + articleModel.getTitle());
            final double audioTime = articleModel.getAudioTime();
            // The cast truncates rather than rounds before formatting, so an audio time of 95.9 is
            // shown as 95 seconds.
            viewHolder.itemClassTime.setText(Utils.Second2String((long) audioTime));
        }
        ImageLoading.getInstance().loadMediumImage(getAdapterContext(), viewHolder.itemClassImage, data.getCoverImage().getUrl());
        // Any read value other than 1, including 0, gets the tinted background, and only 1 gets
        // the other colour. Both branches set a colour, so a reused row never keeps the background
        // from its previous item.
        if (data.getRead()!=1) {
            viewHolder.itemMyClassLayout.setBackgroundColor(Color.parseColor("#F4EEEA"));
        }else {
            viewHolder.itemMyClassLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

        }
        // The click goes on the inner layout rather than itemView, and it sends only the column
        // id, with no play or trial flag.
        viewHolder.itemMyClassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转专栏详情
                Intent intent = new Intent(getAdapterContext(), ColumnDetailAct.class);
                intent.putExtra("column_id", data.getId());
                startActivity(intent);
            }
        });
    }

    static class ColumnHHolder extends BaseHolder {
        @BindView(R.id.mine_column_img)
        ImageView itemClassImage;
        @BindView(R.id.mine_column_title)
        TextView itemColumnTitle;
        @BindView(R.id.mine_column_desc)
        TextView itemClassDesc;
        @BindView(R.id.mine_column_article_title)
        TextView itemClassTitle;
        @BindView(R.id.mine_column_article_time)
        TextView itemClassTime;
        @BindView(R.id.mine_column_article_date)
        TextView itemClassDate;
        @BindView(R.id.mine_column_layout)
        LinearLayout itemMyClassLayout;


        public ColumnHHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
