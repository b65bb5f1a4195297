/*
 * Sizes a blank list row to the full parent width and the model's height, which sets the gap
 * between neighbouring rows.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rennoro.nuts.model.resource.ResourceSpaceModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

/**
 * 空白主要是控制view之间的距离
 */

public class ResourceSpaceHolder extends BaseMultipleTypeHolder<ResourceSpaceModel> {

    public ResourceSpaceHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View convertView, ResourceSpaceModel data, int position) {
        // Replaces any existing layout params with plain ViewGroup ones, and the height is used as
        // given, in pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,data.getHeight());
        itemView.setLayoutParams(layoutParams);
    }
}
