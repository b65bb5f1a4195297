package com.rennoro.nuts.ui.act.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.adapter.campaign.CampaignCollectionApt;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

/**
 * Paged list of activities matching the search_key argument. Tapping a row opens that activity's
 * detail screen.
 */
public class SearchActivityFgm extends BaseRecyclerViewFgm implements CampaignCollectionApt.CampaignCollectionClickListener {

    /**
     * getData reads the key back from the arguments under this same name.
     */
    public static SearchActivityFgm newInstance(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("search_key", key);
        SearchActivityFgm fgm = new SearchActivityFgm();
        fgm.setArguments(bundle);
        return fgm;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new CampaignCollectionApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, final int state, final LibraryBaseListRequest callBack) {
        if (showDialogProgress(state)) {
            DialogUtil.getInstance().startProgressBar(getTopActivity());
        }
        // The list base counts pages from 1, but the search gets page - 1. So the first page is
        // sent as 0 and the third as 2.
        ActivityModel.SearchActivity(getTopActivity(), page - 1, getArguments().getString("search_key", ""), false, new ActivityModel.ActivityListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<ActivityModel> datas) {
                // Closed in both outcomes so a dialog started above never stays up.
                DialogUtil.getInstance().closeProgressBar();
                callBack.requestCallBack(datas, page);
                // Only the first page decides the empty view. An empty later page leaves it as it
                // is.
                if (page == 1) {
                    showSearchEmptyView(CheckTool.isEmpty(datas));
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
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12), 0, 0);
        // With clipping off, the 12dp top padding scrolls away with the rows instead of staying as
        // a fixed gap.
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        ((CampaignCollectionApt) getParentAdapter()).setRecyclerViewClickListener(this);
    }

    @Override
    public void onItemClick(View v, int position, ActivityModel data) {
        Intent intent = new Intent(getTopActivity().getApplicationContext(), CampaignDetailAct.class);
        intent.putExtra("activity_id", data.getId());
        startActivity(intent);
    }
}
