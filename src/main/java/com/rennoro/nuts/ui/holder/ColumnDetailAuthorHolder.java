/*
 * Shows a column's author as a row with a round avatar, name and description, and opens the author
 * detail screen when the row is tapped. bindView fills the three views from a ColumnDetailAuthor,
 * then sets the click listener.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ColumnDetailAuthor;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ColumnDetailAuthorHolder extends BaseMultipleTypeHolder<ColumnDetailAuthor> {

    @BindView(R.id.column_author_img)
    ImageView columnImg;
    @BindView(R.id.column_author_name)
    TextView columnName;
    @BindView(R.id.column_author_desc)
    TextView columnDesc;
    public ColumnDetailAuthorHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View parent, final ColumnDetailAuthor data, final int p) {
        ImageLoading.getInstance().loadSmallRoundImage(context,columnImg,data.getUrl());
        columnName.setText(data.getName());
        columnDesc.setText(data.getDesc());
        // Set again on each bind with the captured data, so a recycled row opens the author it
        // currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, AuthorDetailAct.class);
                // The extra carries the author's user model, not the name and description fields
                // shown in the row.
                intent.putExtra("author",data.getUserModel());
                context.startActivity(intent);
            }
        });
    }
}
