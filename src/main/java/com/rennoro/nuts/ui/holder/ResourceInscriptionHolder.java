/*
 * Shows an inscription line in a multi-type list by writing the model's text into one bound label.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceInscriptionModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

/** 题记 */
public class ResourceInscriptionHolder extends BaseMultipleTypeHolder<ResourceInscriptionModel> {

    @BindView(R.id.inscription_txt) TextView inscription_txt;

    public ResourceInscriptionHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View parent, ResourceInscriptionModel data, int position) {
        // The fixed prefix 题记： is prepended, so a model text of "春" shows as 题记：春; a null text
        // would show as 题记：null through string concatenation.
        inscription_txt.setText("题记："+data.getText());
    }
}
