/*
 * Expands and collapses a block of extra resource items inside a detail list. A caller first
 * stores that block and its insertion index with setOtherInfo. A click on an expand holder then
 * reaches onExpandClick, which calls expand. expand sets the flag on the expand model, inserts the
 * block into the shared data list or removes it, renumbers the image items, and notifies the
 * RecyclerView. expand does not check the current state, so true and false calls must alternate.
 */
package com.rennoro.nuts.ui.adapter.author;

import android.content.Context;

import com.rennoro.nuts.model.iface.IBaseMultipleTypeModel;
import com.rennoro.nuts.model.resource.BaseResModel;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.model.resource.ResourceExpandModel;
import com.rennoro.nuts.model.resource.ResourceResImageModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.adapter.campaign.BaseDetailApt;
import com.rennoro.nuts.ui.holder.ResourceExpandHolder;
import com.rennoro.nuts.ui.holder.ResourceResImageHolder;

import java.util.List;

public class AuthorDetailApt<T extends IBaseResourceModel> extends BaseDetailApt<T> implements ResourceExpandHolder.OnExpandClickListener {
    private List<IBaseResourceModel> mOtherInfo;
    private int mPosition;

    public AuthorDetailApt(Context context) {
        super(context);
    }

    /**
     * The position is an index into the data list, not an adapter position that counts headers. It
     * is used unchanged on every expand or collapse.
     */
    public void setOtherInfo(List<IBaseResourceModel> otherInfo, int position) {
        mOtherInfo = otherInfo;
        mPosition = position;
    }

    public void expand(boolean expand) {
        // Returns silently if nothing was set or the index falls outside the current list. An
        // index equal to the list size also fails this check, so a block can't be appended at the
        // very end.
        if (mOtherInfo == null || mOtherInfo.size() <= 0 || mPosition < 0 || mPosition >= getDataSourceCount()) {
            return;
        }
        updateExpandState(expand);
        // The list index is mPosition; the header count is added only for the notify calls,
        // e.g. 2 headers and mPosition 3 give adapter position 5.
        int position = mPosition;
        if (expand) {
            for (IBaseResourceModel model : mOtherInfo) {
                getDataSource().add(position++, model);
            }
            resetImgUrl();
            notifyItemRangeInserted(getHeaderCount() + mPosition, mOtherInfo.size());
        } else {
            // The item at the same index is removed once per block entry, because the list shifts
            // left after each removal. With 3 entries at index 4, index 4 is removed three times.
            for (int i = 0; i < mOtherInfo.size(); i++) {
                getDataSource().remove(position);
            }
            resetImgUrl();
            notifyItemRangeRemoved(getHeaderCount() + mPosition, mOtherInfo.size());
        }
    }

    /**
     * Rebuilds the image URL list and numbers each image item in list order. For example, image
     * models at list indexes 1 and 5 get positions 0 and 1, so each position matches that item's
     * slot in the URL list.
     */
    private void resetImgUrl() {
        clearImgUrls();
        int i = 0;
        for (int m = 0; m < getDataSource().size(); m++) {
            if (getDataSource().get(m) instanceof BaseResModel) {
                BaseResModel res = (BaseResModel) getDataSource().get(m);
                if (res != null && res instanceof ResourceResImageModel) {
                    addImgUrl(res.getResource().getUrl());
                    ((ResourceResImageModel) res).setPosition(i++);
                }
            }

        }
    }

    /**
     * Only the first expand model in the list is updated.
     */
    private void updateExpandState(boolean expand) {
        for (IBaseMultipleTypeModel iBaseMultipleTypeModel : getDataSource()) {
            if (iBaseMultipleTypeModel instanceof ResourceExpandModel) {
                ((ResourceExpandModel) iBaseMultipleTypeModel).setExpand(expand);
                break;
            }
        }
    }

    /**
     * Only image and expand holders get this adapter as their click listener. Other holder types
     * are left without one.
     */
    @Override
    protected void addHolderListener(BaseMultipleTypeHolder baseMultipleTypeHolder) {
        if (baseMultipleTypeHolder instanceof ResourceResImageHolder || baseMultipleTypeHolder instanceof ResourceExpandHolder) {
            baseMultipleTypeHolder.setRecyclerViewClickListener(this);
        }
    }

    @Override
    public void onExpandClick(boolean expand) {
        expand(expand);
    }
}
