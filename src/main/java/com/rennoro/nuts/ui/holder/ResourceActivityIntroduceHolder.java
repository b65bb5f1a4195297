/*
 * Holds the activity-introduction row of a multi-type list; the constructor passes the item view
 * to BaseMultipleTypeHolder, and bindView writes nothing from the model to the view.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;

import com.rennoro.nuts.model.resource.ResourceActivityIntroduceModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

/**
 * 说明：活动介绍
 */

public class ResourceActivityIntroduceHolder extends
        BaseMultipleTypeHolder<ResourceActivityIntroduceModel> {

    public ResourceActivityIntroduceHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View itemView, ResourceActivityIntroduceModel data,
                         int position) {
    }
}
