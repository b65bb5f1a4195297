/*
 * Holder for the empty-comments row; its bindView does nothing, so the layout shows only what it
 * holds already and the ResourceCmtEmptyModel is ignored.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;

import com.rennoro.nuts.model.resource.ResourceCmtEmptyModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ResourceCmtEmptyHolder extends BaseMultipleTypeHolder<ResourceCmtEmptyModel> {

    public ResourceCmtEmptyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, ResourceCmtEmptyModel data, int position) {
    }
}
