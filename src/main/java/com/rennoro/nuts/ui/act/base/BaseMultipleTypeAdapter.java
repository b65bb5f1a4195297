/*
 * Serves as a RecyclerView adapter for lists that mix many row kinds. getItemViewType reads each
 * model's getItemType, onCreateViewHolder passes that value to
 * BaseMultipleTypeHolder.createHolder, and onBindViewHolder hands the model to that holder's
 * bindView. Header and footer positions and view types go back to the superclass.
 */
package com.rennoro.nuts.ui.act.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rennoro.nuts.model.iface.IBaseMultipleTypeModel;

public abstract class BaseMultipleTypeAdapter<T extends IBaseMultipleTypeModel, VH extends BaseMultipleTypeHolder<T>>
extends BaseRecyclerViewAdapter<IBaseMultipleTypeModel, VH> {
    public BaseMultipleTypeAdapter(Context context) {
        super(context);
    }

    /**
     * Both single-layout hooks are final and return 0 or null, so subclasses cannot supply one
     * layout; item holders come only from createHolder below.
     */
    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final VH onCreateViewHolder(View view) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (isHeader(viewType) || isFooter(viewType)) {
            holder = super.onCreateViewHolder(parent, viewType);
        } else {
            holder = BaseMultipleTypeHolder.createHolder(parent, viewType);
            // Subclasses get each new item holder here.
            addHolderListener((BaseMultipleTypeHolder) holder);
        }
        return holder;
    }

    @Override
    protected void onBindViewHolder(VH holder, IBaseMultipleTypeModel data, int position) {
        // Binds with getAdapterPosition rather than the position argument, and casts the model to
        // T unchecked.
        holder.bindView(getAdapterContext(), holder.itemView, (T) data, holder.getAdapterPosition());
    }

    protected void addHolderListener(BaseMultipleTypeHolder baseMultipleTypeHolder) {
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount() || position >= getItemCount() - getFooterCount()) {
            return super.getItemViewType(position);
        }
        // With 2 headers, position 2 reads item 0.
        IBaseMultipleTypeModel result = getItem(position - getHeaderCount());
        return result.getItemType();
    }

    // header view types start at -1000, footer view types at -2000
    private boolean isHeader(int viewType) {
        // With 2 headers, -1000 and -999 are header types and -998 is not.
        return viewType >= -1000 && viewType < -1000 + getHeaderCount();
    }

    private boolean isFooter(int viewType) {
        return viewType >= -2000 && viewType < -2000 + getFooterCount();
    }

    @Override
    public void setRecyclerViewClickListener(BaseRecyclerViewAdapter.OnRecyclerViewClickListener listener) {
        // do nothing, disable setRecyclerViewClickListener
    }
}
