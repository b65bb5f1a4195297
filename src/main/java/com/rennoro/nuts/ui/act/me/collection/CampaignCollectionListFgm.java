/*
 * Shows the user's collected campaigns as a paged list and opens a campaign's detail screen when a
 * row is tapped. getData is called by the base list fragment per page, fetches through
 * ActivityModel and returns the result through the base callback. From onCreate to onDestroy the
 * fragment listens on the default EventBus, and any ActivityCollectionEvent refreshes the list.
 */
package com.rennoro.nuts.ui.act.me.collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.ActivityCollectionEvent;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.adapter.campaign.CampaignCollectionApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CampaignCollectionListFgm extends BaseRecyclerViewFgm implements CampaignCollectionApt.CampaignCollectionClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy; registering the same object twice on EventBus
        // throws, so it belongs in onCreate, which runs once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static CampaignCollectionListFgm newInstance() {
        Bundle args = new Bundle();
        CampaignCollectionListFgm fragment = new CampaignCollectionListFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new CampaignCollectionApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // page - 1 turns page 1 from the base class into index 0 for the model. The fromCache flag
        // is ignored, so cached and network results reach the base callback in the same way; a
        // failure reports null for the same page.
        ActivityModel.getCollectionActivities(getTopActivity(), page - 1, getProgressView(state), new ActivityModel.ActivityListRequestCallback() {
            @Override
            public void onFailed(String errorMsg) {
                callBack.requestCallBack(null, page);
            }

            @Override
            public void onSuccess(boolean fromCache, List<ActivityModel> datas) {
                callBack.requestCallBack(datas, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        // Top padding of 12dp with clipping disabled keeps the first row clear of the top edge
        // while letting rows scroll through the padding.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        ((CampaignCollectionApt) getParentAdapter()).setRecyclerViewClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position, ActivityModel data) {
        // Only the campaign id is passed, under the key "activity_id".
        Intent intent = new Intent(getTopActivity().getApplicationContext(), CampaignDetailAct.class);
        intent.putExtra("activity_id", data.getId());
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(ActivityCollectionEvent event) {
        onRefresh();
    }
}
