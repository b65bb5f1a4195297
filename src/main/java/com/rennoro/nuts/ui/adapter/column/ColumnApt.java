/*
 * Lists ColumnModel entries as cards showing cover, name and description, plus an optional price
 * label. When the column has articles, the card also shows a highlighted line naming its first
 * article. The showPrice flag is fixed at construction and applied on every bind. Tapping any card
 * opens the column detail screen by id.
 */
package com.rennoro.nuts.ui.adapter.column;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;

/**
 * The type Column apt.
 */
public class ColumnApt extends BaseRecyclerViewAdapter<ColumnModel, ColumnApt.ColumnHolder> {
    /**
     * Defaults to true, so the one-argument constructor shows the price label. Only the
     * two-argument constructor can hide it.
     */
    private boolean showPrice = true;

    /**
     * Kept alongside the base adapter's context and used here only for image loading.
     */
    private Context mContext;

    /**
     * Instantiates a new Column apt.
     *
     * @param context the context
     */
    public ColumnApt(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Instantiates a new Column apt.
     *
     * @param context   the context
     * @param showPrice the show price
     */
    public ColumnApt(Context context, boolean showPrice) {
        super(context);
        mContext = context;
        this.showPrice = showPrice;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_column_item;
    }

    @Override
    protected ColumnHolder onCreateViewHolder(View itemView) {
        return new ColumnHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ColumnHolder holder, final ColumnModel data, int position) {
        ImageLoading.getInstance().loadMediumImage(mContext, holder.itemColumnImage, data.getCoverImage().getUrl());
        holder.itemColumnTitle.setText(data.getName());
        holder.itemColumnDesc.setText(data.getDesc());
        // GONE rather than INVISIBLE, so a hidden price label also gives up its space in the row.
        holder.itemColumnPrice.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        // The label text is the same fixed string for every column. Only its visibility depends on
        // showPrice.
        holder.itemColumnPrice.setText("免费试读");
        // getArticles() must not be null. An empty list, count 0, hides the subtitle line.
        int count = data.getArticles().size();
        if (count > 0) {
            // Only the first article is used. A fixed tag wrapped in a colored font element is
            // prefixed to its title, and Html.fromHtml turns the markup into styled text. For
            // example, an article titled X shows as the colored tag followed by X.
            String title = "<font color=\"#E97544\">【新】</font>" + data.getArticles().get(0).getTitle();
            // Both branches set visibility because holders are reused. A row that showed a
            // subtitle for one column must hide it when rebound to a column with no articles.
            holder.itemColumnSubTitle.setVisibility(View.VISIBLE);
            holder.itemColumnSubTitle.setText(Html.fromHtml(title));
        } else {
            holder.itemColumnSubTitle.setVisibility(View.GONE);
        }
        // The whole row is clickable and always leads to the detail screen, unlike
        // ArticleHeaderColumnHApt, which branches on the free and subscribed flags.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent columnIntent = new Intent(getAdapterContext().getApplicationContext(), ColumnDetailAct.class);
                columnIntent.putExtra("column_id", data.getId());
                startActivity(columnIntent);
            }
        });
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. The fields are
     * package-visible for the binding class.
     */
    class ColumnHolder extends BaseHolder {
        @BindView(R.id.item_column_image)
        ImageView itemColumnImage;
        @BindView(R.id.item_column_title)
        TextView itemColumnTitle;
        @BindView(R.id.item_column_desc)
        TextView itemColumnDesc;
        @BindView(R.id.item_column_price)
        TextView itemColumnPrice;
        @BindView(R.id.item_column_sub_title)
        TextView itemColumnSubTitle;

        /**
         * Instantiates a new Column holder.
         *
         * @param itemView the item view
         */
        public ColumnHolder(View itemView) {
            super(itemView);
        }

    }
}
