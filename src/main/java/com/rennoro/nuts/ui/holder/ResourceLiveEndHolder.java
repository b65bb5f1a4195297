/*
 * A row type for a finished live stream; the holder binds nothing, so everything it shows comes
 * from its inflated layout.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;

import com.rennoro.nuts.model.resource.ResourceLiveEndModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

/**
 * 直播结束：只显示布局里的“直播已结束”提示。
 */
public class ResourceLiveEndHolder extends BaseMultipleTypeHolder<ResourceLiveEndModel> {

    public ResourceLiveEndHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View parent, ResourceLiveEndModel data, int position) {
    }
}
