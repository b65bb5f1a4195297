/*
 * Lists ArticleModel entries as rows with cover, title, description and update text, plus a number
 * from getNper zero-padded to three digits. Rows whose getRead() value is 0 get a tinted
 * background. Each bind also installs a click listener. It opens the article detail screen with
 * the article id and free flag, started through the context passed to the constructor.
 */
package com.rennoro.nuts.ui.adapter.column;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;

/**
 * The type Column class apt.
 */
public class ColumnClassApt extends BaseRecyclerViewAdapter<ArticleModel, ColumnClassApt.ColumnViewHolder> {
    /**
     * Also used to build and start the detail Intent. Starting an activity this way needs a
     * context that can start activities, such as an Activity. The other adapters here use the base
     * class's startActivity instead.
     */
    private Context context;

    /**
     * Instantiates a new Column class apt.
     *
     * @param context the context
     */
    public ColumnClassApt(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_class;
    }

    @Override
    protected ColumnViewHolder onCreateViewHolder(View itemView) {
        return new ColumnViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ColumnViewHolder holder, final ArticleModel data, int position) {
        ImageLoading.getInstance().loadMediumImage(context, holder.itemClassImage, data.getCoverImg());
        holder.itemClassDesc.setText(data.getDesc());
        holder.itemClassTitle.setText(data.getTitle());
        // Appends a fixed suffix to whatever getUpdateDate returns. No date formatting happens
        // here.
        holder.itemClassTime.setText(data.getUpdateDate() + "更新");
        // Pads getNper to three digits: 7 becomes "007" and 42 becomes "042". Values of 100 or
        // more are shown unchanged, e.g. 123 stays "123" and 1234 stays "1234".
        if (data.getNper() < 10) {
            holder.itemClassDate.setText("00" + data.getNper());
        } else if (data.getNper() < 100) {
            holder.itemClassDate.setText("0" + data.getNper());
        } else {
            holder.itemClassDate.setText(String.valueOf(data.getNper()));
        }
        // A read value of 0 gets the tinted color and any other value white. Both cases are set
        // because recycled rows would otherwise keep the previous item's background.
        if (data.getRead() == 0) {
            holder.layout.setBackgroundColor(Color.parseColor("#FEFAF7"));
        } else {
            holder.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent classIntent = new Intent(context, ArticleDetailAct.class);
                classIntent.putExtra("article_id", data.getId());
                // The free flag comes straight from isFree(), whereas ColumnHApt derives it by
                // comparing getFreeRead() with 1.
                classIntent.putExtra("article_free_read", data.isFree());
                context.startActivity(classIntent);
            }
        });
    }

    /**
     * The type Column view holder.
     */
    class ColumnViewHolder extends BaseHolder {
        /**
         * The Item class image.
         */
        @BindView(R.id.item_class_image)
        ImageView itemClassImage;
        /**
         * The Item class title.
         */
        @BindView(R.id.item_class_title)
        TextView itemClassTitle;
        /**
         * The Item class time.
         */
        @BindView(R.id.item_class_time)
        TextView itemClassTime;
        /**
         * The Item class desc.
         */
        @BindView(R.id.item_class_desc)
        TextView itemClassDesc;
        /**
         * The Item column layout.
         */
        @BindView(R.id.item_column_layout)
        RelativeLayout itemColumnLayout;
        /**
         * The Item class date.
         */
        @BindView(R.id.class_item_date)
        TextView itemClassDate;
        /**
         * The Layout.
         */
        @BindView(R.id.item_my_class_layout)
        RelativeLayout layout;

        /**
         * Instantiates a new Column view holder.
         *
         * @param itemView the item view
         */
        public ColumnViewHolder(View itemView) {
            super(itemView);
        }

    }
}
