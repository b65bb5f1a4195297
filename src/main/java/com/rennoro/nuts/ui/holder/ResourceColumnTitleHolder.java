/*
 * Shows a column page's title row: each bind writes the model's title into the single bound
 * TextView, replacing whatever a recycled row held before.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceColumnTitleModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ResourceColumnTitleHolder extends BaseMultipleTypeHolder<ResourceColumnTitleModel>{
    @BindView(R.id.common_column_title)
    TextView common_column_title;

    public ResourceColumnTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View parent, ResourceColumnTitleModel columnTitleModel, int position) {
        common_column_title.setText(columnTitleModel.getTitle());
    }
}
