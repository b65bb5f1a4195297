/*
 * Binds a text item by copying the resource's txt into its single bound TextView; no click
 * handling is set.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceResFrameTextModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ResourceResFrameTextHolder extends BaseMultipleTypeHolder<ResourceResFrameTextModel> {


    @BindView(R.id.common_res_frame_text)
    TextView common_res_frame_text;

    public ResourceResFrameTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, ResourceResFrameTextModel data, int position) {
        // Runs on every rebind, so the text always reflects the current item.
        common_res_frame_text.setText(data.getResource().getTxt());
    }
}
