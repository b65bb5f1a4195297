/*
 * Binds a text item by setting the resource's txt on the row view, only when that row view is
 * itself a TextView.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.model.resource.ResourceResTextModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ResourceResListTextHolder extends BaseMultipleTypeHolder<ResourceResTextModel> {

    public ResourceResListTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, ResourceResTextModel data, int position) {
        // Other row view types are skipped silently.
        if (itemView instanceof TextView) {
            ((TextView) itemView).setText(data.getResource().getTxt());
        }
    }
}
