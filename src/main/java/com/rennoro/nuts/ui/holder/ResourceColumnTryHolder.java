/*
 * Fills one list row that previews a column: the title, description and small cover image come
 * from the column model wrapped in the row data. The play button opens the column detail screen.
 * The view fields are filled by the generated binding before bindView can use them.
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
import com.rennoro.nuts.model.resource.ResourceColumnTryModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;

public class ResourceColumnTryHolder extends BaseMultipleTypeHolder<ResourceColumnTryModel> {
	@BindView(R.id.column_try_img)
	ImageView columnTryImg;
	@BindView(R.id.column_try_title)
	TextView columnTryTitle;
	@BindView(R.id.column_try_desc)
	TextView columnTryDesc;
	@BindView(R.id.column_try_play)
	TextView columnTryPlay;

	public ResourceColumnTryHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bindView(Context context, View view, final ResourceColumnTryModel data,
						 int pos) {
		// The wrapped model and its cover image are both dereferenced below, so neither may be
		// null.
		ColumnModel columnModel = data.getModel();
		columnTryTitle.setText(columnModel.getName());
		columnTryDesc.setText(columnModel.getDesc());

		ImageLoading.getInstance().loadSmallImage(context, columnTryImg, columnModel
				.getCoverImage().getUrl());

		// Holders are reused, so each bind replaces the previous listener; the click then acts on
		// this call's data, not an older row's.
		columnTryPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ColumnDetailAct.class);
				// The id is read when the click happens and travels under the "column_id" key, so
				// any reader of that extra must use the same string.
				intent.putExtra("column_id", data.getModel().getId());
				context.startActivity(intent);
			}
		});
	}
}
