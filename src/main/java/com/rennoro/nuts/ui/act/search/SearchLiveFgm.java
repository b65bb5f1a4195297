package com.rennoro.nuts.ui.act.search;

import android.os.Bundle;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.live.MyLiveApt;
import com.rennoro.nuts.ui.util.DialogUtil;

import java.util.List;

/**
 * Paged list of lives matching the search_key argument. It registers no item click listener and
 * sets no top padding.
 */
public class SearchLiveFgm extends BaseRecyclerViewFgm {

    public static SearchLiveFgm newInstance(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("search_key", key);
        SearchLiveFgm fgm = new SearchLiveFgm();
        fgm.setArguments(bundle);
        return fgm;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new MyLiveApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, final int state, final LibraryBaseListRequest callBack) {
        if (showDialogProgress(state)) {
            DialogUtil.getInstance().startProgressBar(getTopActivity());
        }

        // The list base counts pages from 1, but the search gets page - 1, so the first page is
        // sent as 0.
        LiveModel.SearchLive(getTopActivity(), page - 1, getArguments().getString("search_key", ""), false, new LiveModel.LiveCallback() {
            @Override
            public void requestCallback(boolean isLocal, List<LiveModel> liveModels) {
                // Closed in both outcomes so a dialog started above never stays up.
                DialogUtil.getInstance().closeProgressBar();
                callBack.requestCallBack(liveModels, page);
                // Only the first page decides the empty view. An empty later page leaves it as it
                // is.
                if (page == 1) {
                    showSearchEmptyView(CheckTool.isEmpty(liveModels));
                }
            }

            @Override
            public void onFailed(String msg) {
                DialogUtil.getInstance().closeProgressBar();
                showOfflineView();
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }

}
