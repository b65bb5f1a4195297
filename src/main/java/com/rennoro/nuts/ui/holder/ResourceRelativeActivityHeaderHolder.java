/*
 * Holder for a relative-activity header row whose bindView does nothing, so the row shows its
 * layout unchanged for every item.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;

import com.rennoro.nuts.model.resource.ResourceRelativeActivityHeaderModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ResourceRelativeActivityHeaderHolder extends BaseMultipleTypeHolder<ResourceRelativeActivityHeaderModel> {
    public ResourceRelativeActivityHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, ResourceRelativeActivityHeaderModel data, int position) {

    }
}
