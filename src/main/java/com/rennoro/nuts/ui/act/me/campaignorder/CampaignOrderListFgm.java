/*
 * Shows the user's campaign orders as a paged list and opens an order's detail screen when a row
 * is tapped. The base list machinery calls getAdapter for the row adapter and getData for each
 * page. getData fetches from OrderModel and returns the items, or null on failure, through the
 * callback with the same page number. setWidgetState registers this fragment as the adapter's
 * row-click listener. It also sets a listener through setLinesner that closes the host activity
 * and posts an AllActivityEvent.
 */
package com.rennoro.nuts.ui.act.me.campaignorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.AllActivityEvent;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.me.BaseOrderFgm;
import com.rennoro.nuts.ui.adapter.campaign.CampaignOrderApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CampaignOrderListFgm extends BaseOrderFgm implements CampaignOrderApt.CampaignOrderClickListener{


    //生成实例
    public static CampaignOrderListFgm newInstance() {
        Bundle args = new Bundle();
        CampaignOrderListFgm fragment = new CampaignOrderListFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        // Uses the top activity as context. setWidgetState later casts the parent adapter back to
        // CampaignOrderApt, so this must stay that type.
        return new CampaignOrderApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // Only page 1 sends 0L as the cursor; later pages resume from the value getLastCt returns.
        OrderModel.getActivityOrderList(getTopActivity(), page == 1 ? 0L : getLastCt(),
                getProgressView(state),
                new OrderModel.OrderListRequestCallback() {
                    @Override
                    public void onSuccess(boolean isLocal, List<OrderModel> items) {
                        callBack.requestCallBack(items, page);
                        // The list callback runs first. A null or empty result then also shows the
                        // empty-order view.
                        if(items == null || items.size() == 0 ) {
                            showOrderEmpty(true);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Failure is reported as a null list for the same page, and the base list
                        // handles it; the message is not shown here.
                        callBack.requestCallBack(null, page);
                    }
                });
    }

    @Override
    public void setWidgetState() {
        // A 12dp top padding with clipToPadding off lets rows scroll up through the padded band
        // instead of being cut at its edge.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12.0F), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        ((CampaignOrderApt) getParentAdapter()).setRecyclerViewClickListener(this);
        setLinesner(new BaseRecyclerViewFgm.OrderMoreLinesner() {
            @Override
            public void onClick(View view) {
                // Closes this screen and posts AllActivityEvent on the default EventBus for other
                // subscribers to react to.
                getTopActivity().finish();
                EventBus.getDefault().post(new AllActivityEvent());
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, OrderModel data) {
        // The detail screen receives the order's id under the "id" extra key and is launched from
        // this fragment.
        Intent intent = new Intent(getTopActivity().getApplicationContext(), ActivityOrderDetailAct.class);
       intent.putExtra("id",data.getId());
        startActivity(intent);
    }

}
