/*
 * Supplies a holder for home topic items in a multi-type list; the item view is shown as inflated,
 * since bindView reads nothing from the model.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;

import com.rennoro.nuts.model.resource.ResourceHomeTopicModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

/** 首页主题 */
public class ResourceHomeTopicHolder extends BaseMultipleTypeHolder<ResourceHomeTopicModel> {

    public ResourceHomeTopicHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View parent, ResourceHomeTopicModel data, int position) {

    }
}
