/*
 * Holder for column-class item rows whose bindView does nothing, so such a row shows only its
 * inflated layout and gets no data or click handling.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;

import com.rennoro.nuts.model.ColumnClassItemModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ColumnClassItemHolder extends BaseMultipleTypeHolder<ColumnClassItemModel> {


    public ColumnClassItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View parent, final ColumnClassItemModel data, final int p) {

    }

}
