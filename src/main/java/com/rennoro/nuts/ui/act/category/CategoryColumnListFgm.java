/*
 * Shows one category's columns as a paged list. newInstance keeps the category id in the
 * arguments, and getData passes it with page - 1 to CategoryModel.getCategoryColumn. The
 * callback's list, not its single ColumnModel, is handed to the base class with the original page.
 * A failure is toasted and reported as null for that page.
 */
package com.rennoro.nuts.ui.act.category;

import android.os.Bundle;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.CategoryModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.column.ColumnApt;

import java.util.List;

public class CategoryColumnListFgm extends BaseRecyclerViewFgm {
    private long until;

    /**
     * Create the fragment through this method, since getData reads the "id" argument stored here.
     */
    public static CategoryColumnListFgm newInstance(String cId) {
        Bundle args = new Bundle();
        args.putString("id", cId);
        CategoryColumnListFgm fragment = new CategoryColumnListFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new ColumnApt(getTopActivity());
    }

    @Override
    public boolean isHaveLastPage() {
        return false;
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The model is asked for page - 1, while the callback reports the unchanged page; for
        // example, page 4 is fetched as 3.
        CategoryModel.getCategoryColumn(getTopActivity(), page - 1, getArguments().getString("id"), true, new ColumnModel.ColumnCallback() {
            @Override
            public void onSuccess(boolean localData, ColumnModel columnModel, List<ColumnModel> columnModels) {
                callBack.requestCallBack(columnModels, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.toast(errorMsg);
                // Null stands in for the list so the failed page is still reported to the base
                // class.
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }

}
