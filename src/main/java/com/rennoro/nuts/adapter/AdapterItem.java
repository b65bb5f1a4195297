/*
 * Contract for a list row: layout resource, view lookup, setup, and updates with a model and
 * position.
 */
package com.rennoro.nuts.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;

public interface AdapterItem <T>{

    @LayoutRes
    int getLayoutResId() ;

    void onBindViews(View view);

    void onSetViews() ;

    void onUpdateViews(T model, int position) ;
}
