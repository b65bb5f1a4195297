/*
 * Binds a resource text model to a list row by writing the resource's text straight into the row
 * view, which is expected to be a TextView itself.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.model.resource.ResourceResTextModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ResourceResTextHolder extends BaseMultipleTypeHolder<ResourceResTextModel> {

    public ResourceResTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View convertView, ResourceResTextModel data,
            int position) {
        // Rows whose root view is not a TextView are left unchanged.
        if (itemView instanceof TextView) {
            ((TextView) itemView).setText(data.getResource().getTxt());
        }
    }


}
