/*
 * Shows the subtitle row of a column page by copying the text of the model's resource into its one
 * bound TextView.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceColumnSubTitleModle;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ResourceColumnSubTitleHolder extends BaseMultipleTypeHolder<ResourceColumnSubTitleModle>{
    @BindView(R.id.common_res_title)
    TextView mCommonResTitle;

    public ResourceColumnSubTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View parent, ResourceColumnSubTitleModle data, int position) {
        // Rebinding overwrites the text, so a recycled row never keeps an old subtitle.
        mCommonResTitle.setText(data.getResource().getTxt());
    }
}
