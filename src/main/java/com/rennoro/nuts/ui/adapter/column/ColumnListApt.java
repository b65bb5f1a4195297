/*
 * Fills rows of a column list from ColumnModel items and sends taps to ColumnDetailAct. The base
 * adapter inflates the layout from getLayoutId, wraps it through onCreateViewHolder, then calls
 * onBindViewHolder with each item. Binding sets the cover, name and description, and picks the
 * action button's label and extra from the login state. Every launch carries the column's id under
 * "column_id".
 */
package com.rennoro.nuts.ui.adapter.column;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;

/**
 * 专栏adapter
 */

public class ColumnListApt extends BaseRecyclerViewAdapter<ColumnModel, ColumnListApt.ColumnHHolder> {

    public ColumnListApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_column_list;
    }

    @Override
    protected ColumnHHolder onCreateViewHolder(View view) {
        return new ColumnHHolder(view);
    }

    @Override
    protected void onBindViewHolder(ColumnHHolder viewHolder, final ColumnModel data, int
            position) {
        // getCoverImage() is dereferenced without a check, so every item needs a cover image
        // object or binding throws.
        ImageLoading.getInstance().loadMediumImage(getAdapterContext(), viewHolder
                .recommendColumnImage, data.getCoverImage().getUrl());
        viewHolder.recommendColumnTitle.setText(data.getName());
        viewHolder.recommendColumnDesc.setText(data.getDesc());
        // Login is checked when the row is bound, not when it is tapped. A row bound before the
        // user logs in keeps its guest label and "isTry" extra until it is bound again.
        if (UserModel.isLogin()) {
            viewHolder.recommendCOlumnTry.setText("播放");
            // Logged-in users get the play label, and the detail screen receives "isPlay" set to
            // true.
            viewHolder.recommendCOlumnTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAdapterContext(), ColumnDetailAct.class);
                    intent.putExtra("column_id", data.getId());
                    intent.putExtra("isPlay", true);
                    startActivity(intent);
                }
            });
        } else {
            // Guests get the trial label, and the detail screen receives "isTry" set to true
            // instead. A launch from this button never carries both flags.
            viewHolder.recommendCOlumnTry.setText("试听");
            viewHolder.recommendCOlumnTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAdapterContext(), ColumnDetailAct.class);
                    intent.putExtra("column_id", data.getId());
                    intent.putExtra("isTry", true);
                    startActivity(intent);
                }
            });
        }
        // A tap anywhere else on the row opens the detail screen with the column id only, so
        // neither "isPlay" nor "isTry" is sent, whatever isSub() returns.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击跳转专栏详情界面
                if (data.isSub()) {// 已订阅
                    Intent intent = new Intent(getAdapterContext(), ColumnDetailAct.class);
                    intent.putExtra("column_id", data.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getAdapterContext(), ColumnDetailAct.class);
                    intent.putExtra("column_id", data.getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Row holder whose fields match the ids that ColumnListApt$ColumnHHolder_ViewBinding looks up.
     */
    static class ColumnHHolder extends BaseHolder {

        @BindView(R.id.nuts_column_layout)
        LinearLayout columnLayout;
        @BindView(R.id.nuts_column_img)
        ImageView recommendColumnImage;
        @BindView(R.id.nuts_column_title)
        TextView recommendColumnTitle;
        @BindView(R.id.nuts_column_desc)
        TextView recommendColumnDesc;
        @BindView(R.id.nuts_column_try)
        TextView recommendCOlumnTry;

        public ColumnHHolder(View itemView) {
            super(itemView);
        }
    }
}
