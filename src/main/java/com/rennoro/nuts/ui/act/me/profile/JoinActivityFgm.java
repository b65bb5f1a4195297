/*
 * Lists the activities a given user has joined by paging through that user's activity orders with
 * a timestamp cursor, and opens an activity's detail screen when a row is tapped. The base list
 * fragment calls getData with a page number; the request callback turns each order into its
 * activity and hands the list back with that page number. The until field is shared across
 * successive getData calls, so pages must be requested in order, starting from page 1, which
 * resets it.
 */
package com.rennoro.nuts.ui.act.me.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.adapter.campaign.CampaignCollectionApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class JoinActivityFgm extends BaseRecyclerViewFgm implements CampaignCollectionApt.CampaignCollectionClickListener {
    /**
     * Cursor sent with each request: the getCt value of the last order in the most recent
     * non-empty page, or 0 before the first page.
     */
    private long until;

    /**
     * Stores the user id under "id"; getData reads it back with an empty-string fallback.
     */
    public static JoinActivityFgm newInstance(String uId) {
        Bundle args = new Bundle();
        args.putString("id", uId);
        JoinActivityFgm fragment = new JoinActivityFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new CampaignCollectionApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, final int state, final LibraryBaseListRequest callBack) {
        // Page 1 is a fresh load or refresh, so the cursor restarts at 0 instead of continuing
        // after old data.
        if (page == 1) until = 0;
        OrderModel.getUserActivityOrderList(getTopActivity(), getArguments().getString("id", ""), until, getProgressView(state), new OrderModel.OrderListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<OrderModel> orders) {
                List<ActivityModel> activityModels = new ArrayList<>();
                if (!CheckTool.isEmpty(orders)) {
                    for (int i = 0; i < orders.size(); i++) {
                        // Only the last order of the page moves the cursor; e.g. orders with ct
                        // 900, 800 and 700 leave until at 700 for the next call.
                        if (orders.size() - 1 == i) {
                            until = orders.get(i).getCt();
                        }
                        activityModels.add(orders.get(i).getActivity());
                    }
                }
                callBack.requestCallBack(activityModels, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                // A failure still answers the list with an empty page for the same page number,
                // and the cursor stays where it was.
                callBack.requestCallBack(new ArrayList<ActivityModel>(), page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        // Adds 12dp of top padding; with clipping turned off, rows scroll through the padded area.
        // The adapter cast below relies on getAdapter returning a CampaignCollectionApt.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12.0f), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        ((CampaignCollectionApt) getParentAdapter()).setRecyclerViewClickListener(this);
    }

    @Override
    public boolean isHaveLastPage() {
        return false;
    }

    @Override
    public void onItemClick(View view, int position, ActivityModel data) {
        Intent intent = new Intent(getTopActivity().getApplicationContext(), CampaignDetailAct.class);
        // The detail screen is told which activity to show through its id under "activity_id".
        intent.putExtra("activity_id", data.getId());
        startActivity(intent);
    }
}
