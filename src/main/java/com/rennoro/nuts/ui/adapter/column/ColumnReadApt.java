/*
 * Multi-type adapter for resource models that adds only a constructor, so item types, layouts and
 * binding all come from BaseMultipleTypeAdapter.
 */
package com.rennoro.nuts.ui.adapter.column;

import android.content.Context;

import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeAdapter;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

/**
 * 专栏已读、未读
 */

public class ColumnReadApt<T extends IBaseResourceModel> extends BaseMultipleTypeAdapter<T, BaseMultipleTypeHolder<T>> {


    public ColumnReadApt(Context context) {
        super(context);
    }
}
