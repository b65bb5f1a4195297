/*
 * Fills a row that lists columns inside a nested vertical RecyclerView and has a "more" area that
 * opens the full column list. Each bind builds a new layout manager and a new ColumnHApt adapter,
 * then hands it the model's column list.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceChildColumnModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.column.ColumnListAct;
import com.rennoro.nuts.ui.adapter.column.ColumnHApt;

public class ResourceChildColumnHolder extends BaseMultipleTypeHolder<ResourceChildColumnModel> {

    @BindView(R.id.column_list)
    RecyclerView columnList;
    @BindView(R.id.column_list_more)
    RelativeLayout more;

    public ResourceChildColumnHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View view, ResourceChildColumnModel data,
                         int position) {
        // A fresh manager and adapter are created on every bind, so a recycled row never shows the
        // previous model's columns.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        columnList.setLayoutManager(manager);
        ColumnHApt columnHApt = new ColumnHApt(context);
        columnList.setAdapter(columnHApt);
        // The data is set after the adapter is attached to the list, which lets the adapter's
        // reset reach the list.
        columnHApt.resetData(data.getColumnList());
        // The "more" area always opens ColumnListAct, whatever columns are shown.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ColumnListAct.class));
            }
        });
    }
}
