/*
 * Holds one click listener for subclasses to read through getListener, and builds activity Intents
 * from the adapter's context.
 */
package com.rennoro.nuts.ui.act.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.constants.Constants;

public abstract class BaseRecyclerViewAdapter<DataSource,VH extends BaseHolder> extends LibraryBaseRecyclerViewAdapter<DataSource, VH>implements Constants {
    /**
     * Null until setRecyclerViewClickListener is called, so subclasses must check it before
     * calling onItemClick.
     */
    private OnRecyclerViewClickListener mListener;

    public BaseRecyclerViewAdapter(Context context) {
        super(context);
    }

    public void setRecyclerViewClickListener(OnRecyclerViewClickListener listener) {
        this.mListener = listener;
    }

    protected OnRecyclerViewClickListener getListener() {
        return mListener;
    }

    public interface OnRecyclerViewClickListener<DataSource> {

        void onItemClick(View view, int position, DataSource data);
    }

    public void startActivity(Class<?> clz) {
        // The Intent is built on the application context of the adapter's context.
        startActivity(new Intent(getAdapterContext().getApplicationContext(), clz));
    }

    public void startActivityForResult(Class<?> clz) {
        startActivity(new Intent(getAdapterContext().getApplicationContext(), clz));
    }
}
