/*
 * Declares the contract for a holder that binds one item of a multi-type model to a view at a
 * given list position.
 */
package com.rennoro.nuts.ui.act.base.iface;

import android.content.Context;
import android.view.View;

import com.rennoro.nuts.model.iface.IBaseMultipleTypeModel;

/**
 * MultipleTypeHolder
 */
public interface IMultipleTypeHolder<T extends IBaseMultipleTypeModel> {

    void bindView(Context mContext, View view, T data,int position);

}
