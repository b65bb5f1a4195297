/*
 * Base RecyclerView holder whose constructor binds a subclass's ButterKnife-annotated fields to
 * views inside the item view.
 */
package com.rennoro.nuts.ui.act.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.rennoro.nuts.constants.Constants;

public class BaseHolder extends RecyclerView.ViewHolder implements Constants {
    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


}
