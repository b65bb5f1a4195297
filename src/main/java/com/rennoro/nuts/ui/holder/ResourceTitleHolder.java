/*
 * Writes the model's title into the row view, which must itself be a TextView.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.model.resource.ResourceTitleModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

/**
 * 标题内容
 */

public class ResourceTitleHolder extends BaseMultipleTypeHolder<ResourceTitleModel> {


    public ResourceTitleHolder(View itemView) {
        super(itemView);
    }

    /**
     * Unlike the resource text holders, there is no instanceof check here, so a row whose root is
     * not a TextView throws ClassCastException on bind.
     */
    @Override
    public void bindView(Context context, View convertView, ResourceTitleModel data, int position) {
        ((TextView) itemView).setText(data.getTitle());
    }
}
