/*
 * Binds a column item: it loads the cover image, shows a title built from a fixed label and the
 * column name, plus the description and price text. A tap opens one of two screens depending on
 * column.isSub().
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.model.resource.ResourceResColumnModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;
import com.rennoro.nuts.ui.act.column.ColumnReadListAct;
import com.rennoro.nuts.ui.util.ResourceUtil;

public class ResourceResColumnHolder extends BaseMultipleTypeHolder<ResourceResColumnModel> {

    @BindView(R.id.common_detail_column_image)
    ImageView commonDetailColumnImage;
    @BindView(R.id.common_detail_column_title)
    TextView commonDetailColumnTitle;
    @BindView(R.id.common_detail_column_desc)
    TextView commonDetailColumnDesc;
    @BindView(R.id.common_detail_column_price)
    TextView commonDetailColumnPrice;

    public ResourceResColumnHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View view, ResourceResColumnModel data, final int position) {
        // Final so the click listener reads this bind's column at tap time.
        final ColumnModel column = data.getColumn();

        ImageLoading.getInstance().loadMediumImage(context, commonDetailColumnImage, column.getCoverImage().getUrl());

        // res_title is a format string filled with a fixed label and the column name.
        String columnName = ResourceUtil.getString(R.string.res_title, "松果课堂", column.getName());
        commonDetailColumnTitle.setText(columnName);
        commonDetailColumnDesc.setText(column.getDesc());
        commonDetailColumnPrice.setText(column.getPriceStr());

        // The listener is set on the whole row and replaced on each bind, so a recycled holder
        // never keeps an earlier column's target.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isSub is true the read list screen gets the id, name, user and the whole
                // column object; otherwise the detail screen gets only the id.
                if (column.isSub()) {
                    // Intents here are built with the application context but started with the
                    // bound context.
                    Intent intentToReadList = new Intent(context.getApplicationContext(), ColumnReadListAct.class);
                    intentToReadList.putExtra("column_id", column.getId());
                    intentToReadList.putExtra("column_name", column.getName());
                    intentToReadList.putExtra("user",column.getUser());
                    intentToReadList.putExtra("column",column);
                    context.startActivity(intentToReadList);
                }else{
                    Intent intentToDetail = new Intent(context.getApplicationContext(), ColumnDetailAct.class);
                    intentToDetail.putExtra("column_id",column.getId());
                    context.startActivity(intentToDetail);
                }
            }
        });

    }
}
