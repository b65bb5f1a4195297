package com.rennoro.nuts.ui.act.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;
import com.rennoro.nuts.ui.adapter.column.ColumnSearchApt;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

/**
 * Paged list of columns matching the search_key argument. Tapping a row opens that column's detail
 * screen.
 */
public class SearchColumnFgm extends BaseRecyclerViewFgm implements ColumnSearchApt.ColumnClickListener {
    /**
     * getData reads the key back from the arguments under this same name.
     */
    public static SearchColumnFgm newInstance(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("search_key", key);
        SearchColumnFgm fgm = new SearchColumnFgm();
        fgm.setArguments(bundle);
        return fgm;
    }


    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new ColumnSearchApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, final int state, final LibraryBaseListRequest callBack) {
        if (showDialogProgress(state)) {
            DialogUtil.getInstance().startProgressBar(getTopActivity());
        }
        // The list base counts pages from 1, but the search gets page - 1. So the first page is
        // sent as 0 and the third as 2.
        ColumnModel.SearchColumn(getTopActivity(), page - 1, getArguments().getString("search_key", ""), false, new ColumnModel.ColumnCallback() {
            @Override
            public void onSuccess(boolean isLocal, ColumnModel columnModel, List<ColumnModel> columnModels) {
                // Closed in both outcomes so a dialog started above never stays up.
                DialogUtil.getInstance().closeProgressBar();
                callBack.requestCallBack(columnModels, page);
                // Only the first page decides the empty view. An empty later page leaves it as it
                // is.
                if (page == 1) {
                    showSearchEmptyView(CheckTool.isEmpty(columnModels));
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                DialogUtil.getInstance().closeProgressBar();
                showOfflineView();
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12), 0, 0);
        // With clipping off, the 12dp top padding scrolls away with the rows instead of staying as
        // a fixed gap.
        getBaseRecyclerView().setClipToPadding(false);
        ((ColumnSearchApt) getParentAdapter()).setRecyclerViewClickListener(this);
    }

    @Override
    public void onItemClick(View v, int position, ColumnModel data) {
        Intent intent = new Intent(getTopActivity().getApplicationContext(), ColumnDetailAct.class);
        intent.putExtra("column_id", data.getId());
        startActivity(intent);
    }
}
