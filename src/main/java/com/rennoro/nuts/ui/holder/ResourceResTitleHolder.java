/*
 * Shows a resource title in a list row by writing the resource's text into the TextView that
 * ResourceResTitleHolder_ViewBinding injects into mCommonResTitle.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceResTitleModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ResourceResTitleHolder extends BaseMultipleTypeHolder<ResourceResTitleModel> {


    @BindView(R.id.common_res_title)
    TextView mCommonResTitle;

    public ResourceResTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View convertView, ResourceResTitleModel data,
            int position) {
        // mCommonResTitle is assigned by the binding class constructor; until that has run, the
        // field is null and this call throws.
        mCommonResTitle.setText(data.getResource().getTxt());
    }
}
