/*
 * Holder whose bind does nothing with its ResourceEndModel, so the row shows only what its
 * inflated layout holds.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;

import com.rennoro.nuts.model.resource.ResourceEndModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ResourceEndHolder extends BaseMultipleTypeHolder<ResourceEndModel> {

    public ResourceEndHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, ResourceEndModel data, int position) {
    }
}
