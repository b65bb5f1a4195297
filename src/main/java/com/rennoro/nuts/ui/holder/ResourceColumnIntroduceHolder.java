/*
 * Holder for the column introduction row that binds no data: the constructor passes the view up,
 * and bindView leaves it unchanged.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;

import com.rennoro.nuts.model.resource.ResourceColumnIntroduceModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ResourceColumnIntroduceHolder extends BaseMultipleTypeHolder<ResourceColumnIntroduceModel>{
    public ResourceColumnIntroduceHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View parent, ResourceColumnIntroduceModel data, int position) {
    }
}
