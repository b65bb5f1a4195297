/*
 * Shows column search results as rows with a cover image and name, and passes row taps back to the
 * listener registered on the adapter. It starts no activity itself, so the listener decides what a
 * tap does. Rows come from the base adapter, which inflates getLayoutId's layout, wraps it through
 * onCreateViewHolder and then binds each ColumnModel.
 */
package com.rennoro.nuts.ui.adapter.column;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;

/**
 * 专栏搜索
 */

public class ColumnSearchApt extends BaseRecyclerViewAdapter<ColumnModel,
        ColumnSearchApt.ColumnHolder> {
    public ColumnSearchApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_search_column;
    }

    @Override
    protected ColumnHolder onCreateViewHolder(View view) {
        return new ColumnHolder(view);
    }

    @Override
    protected void onBindViewHolder(ColumnHolder viewHolder, final ColumnModel data, final int position) {
        ImageLoading.getInstance().loadMediumImage(getAdapterContext(), viewHolder
                .mItemArticleImg, data.getCoverImage().getUrl());
        viewHolder.mItemArticleTitle.setText(data.getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing. The listener is cast to
                // ColumnClickListener, so a listener of any other OnRecyclerViewClickListener type
                // would throw ClassCastException on tap.
                if (getListener() != null) {
                    ((ColumnClickListener) getListener()).onItemClick(view, position, data);
                }
            }
        });
    }

    static class ColumnHolder extends BaseHolder {

        @BindView(R.id.search_column_img)
        ImageView mItemArticleImg;
        @BindView(R.id.search_column_title)
        TextView mItemArticleTitle;

        public ColumnHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Fixes the listener's item type to ColumnModel. Callers register an implementation of this
     * interface so the cast in the click handler holds.
     */
    public interface ColumnClickListener extends BaseRecyclerViewAdapter
            .OnRecyclerViewClickListener<ColumnModel> {

    }
}
