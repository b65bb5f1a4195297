/*
 * Shows a list of ColumnModel entries, each as a cover picture with the column name. getLayoutId
 * and onCreateViewHolder give BaseRecyclerViewAdapter the row layout and an ArticleColumnHHolder
 * whose views the ViewBinding class fills. onBindViewHolder then fills one row from its
 * ColumnModel. Tapping a row records an analytics event and opens one of three column screens,
 * chosen from the item's free and subscribed flags.
 */
package com.rennoro.nuts.ui.adapter.column;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;
import com.rennoro.nuts.ui.act.column.ColumnReadListAct;
import com.rennoro.nuts.ui.act.column.FreeColumnReadListAct;
import com.rennoro.nuts.util.UMengEvent;

/**
 * The type Article header column h apt.
 */
public class ArticleHeaderColumnHApt extends BaseRecyclerViewAdapter<ColumnModel, ArticleHeaderColumnHApt.ArticleColumnHHolder> {
    /**
     * Instantiates a new Article header column h apt.
     *
     * @param context the context
     */
    public ArticleHeaderColumnHApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_header_column;
    }

    @Override
    protected ArticleColumnHHolder onCreateViewHolder(View itemView) {
        return new ArticleColumnHHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ArticleColumnHHolder holder, final ColumnModel data, int position) {
        // Loads the cover URL with the medium corner style, passing 4 as the last argument.
        // data.getCoverImage() must not be null, or binding the row throws.
        ImageLoading.getInstance().loadMediumCornerImage(getAdapterContext(), holder.itemColumnPic, data.getCoverImage().getUrl(), 4);
        holder.itemColumnName.setText(data.getName());
        // The listener captures this row's data, which is why data is final. Each rebind replaces
        // the previous listener, so a recycled row opens the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is sent before the branch, so every tap is counted whichever screen
                // follows.
                UMengEvent.onEvent(getAdapterContext(), data.getId(), "Discover_column");
                // Order matters here. isFree is checked first, so a column that is both free and
                // subscribed opens the free read list. Only a non-free column reaches the isSub
                // check.
                if (data.isFree()) {
                    Intent columnIntent = new Intent(getAdapterContext().getApplicationContext(), FreeColumnReadListAct.class);
                    // The free list gets the whole ColumnModel under "column". The subscribed list
                    // below also gets the id, name and user as separate extras.
                    columnIntent.putExtra("column", data);
                    startActivity(columnIntent);
                } else if (data.isSub()) {
                    Intent columnIntent = new Intent(getAdapterContext().getApplicationContext(), ColumnReadListAct.class);
                    columnIntent.putExtra("column_id", data.getId());
                    columnIntent.putExtra("column_name", data.getName());
                    columnIntent.putExtra("user", data.getUser());
                    columnIntent.putExtra("column", data);
                    startActivity(columnIntent);
                } else {
                    Intent columnIntent = new Intent(getAdapterContext().getApplicationContext(), ColumnDetailAct.class);
                    columnIntent.putExtra("column_id", data.getId());
                    startActivity(columnIntent);
                }
            }
        });
    }

    /**
     * Holds the cover and name views. The fields are package-visible so the binding class in this
     * package can assign and clear them.
     */
    static class ArticleColumnHHolder extends BaseHolder {
        @BindView(R.id.item_column_pic)
        ImageView itemColumnPic;
        @BindView(R.id.item_column_name)
        TextView itemColumnName;

        /**
         * Instantiates a new Article column h holder.
         *
         * @param itemView the item view
         */
        public ArticleColumnHHolder(View itemView) {
            super(itemView);
        }


    }
}
