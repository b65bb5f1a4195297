/*
 * Shows one author's activities as a paged recycler list and opens the detail screen for a tapped
 * item. The author id travels in the fragment arguments from newInstance to getData. Each page
 * after the first is requested with a time cursor taken from the last loaded item. Results, or
 * null on failure, go back through the list base class's callback together with the page number.
 */
package com.rennoro.nuts.ui.act.campaign.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.adapter.campaign.CampaignCollectionApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

public class MoreActivityFgm extends BaseRecyclerViewFgm implements CampaignCollectionApt.CampaignCollectionClickListener {
    /**
     * Stores the id under "author_id", the key getData reads back from getArguments.
     */
    public static MoreActivityFgm newInstance(String uId) {

        Bundle args = new Bundle();

        args.putString("author_id", uId);
        MoreActivityFgm fragment = new MoreActivityFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new CampaignCollectionApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        long time = 0;
        // Page 1 sends time 0; later pages send the last loaded item's ct minus one. For example,
        // a last item with ct 1500 gives time 1499, so the request starts just below that item.
        if (page != 1) {
            time = ((ActivityModel) getDataSource().get(getDataSource().size() - 1)).getCt() - 1;
        }
        ActivityModel.getAuthorActivities(getTopActivity(), getArguments().getString("author_id"), time, getProgressView(state), new ActivityModel.ActivityListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<ActivityModel> activities) {
                callBack.requestCallBack(activities, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure the callback gets null for the requested page; there is no toast
                // here.
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        // A 12dp top padding with clipToPadding false leaves a gap above the first item while
        // letting items scroll through that padding area.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        ((CampaignCollectionApt) getParentAdapter()).setRecyclerViewClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position, ActivityModel data) {
        // Passes the tapped item's id as "activity_id" to CampaignDetailAct.
        Intent intent = new Intent(getTopActivity().getApplicationContext(), CampaignDetailAct.class);
        intent.putExtra("activity_id", data.getId());
        startActivity(intent);
    }
}
