/*
 * Lists the user's purchased live classes as a paged recycler list rendered by MyLiveApt. getData
 * fetches one page of live orders, unwraps each order to its LiveModel and passes the result to
 * the base fragment's callback. A null or empty result also shows the order empty view.
 * setWidgetState sets that empty view's action to leave this screen and open the live class list.
 */
package com.rennoro.nuts.ui.act.me.live;

import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.live.LiveListAct;
import com.rennoro.nuts.ui.adapter.live.MyLiveApt;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购买的课堂
 */

public class MyLiveFgm extends BaseRecyclerViewFgm{
    /**
     * Creates the fragment with an empty arguments bundle, because no parameters are needed.
     */
    public static MyLiveFgm newInstance() {

        Bundle args = new Bundle();

        MyLiveFgm fragment = new MyLiveFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new MyLiveApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, final int state, final LibraryBaseListRequest callBack) {

        // The base list counts pages from 1, but the order request gets page - 1, so list page 1
        // asks for index 0 and page 2 asks for index 1.
        OrderModel.getLiveOrderList(getTopActivity(), page - 1, getProgressView(state), new OrderModel.OrderListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<OrderModel> orders) {
                List<LiveModel> liveModels = new ArrayList<LiveModel>();
                if (!CheckTool.isEmpty(orders)){
                   for (int i=0;i<orders.size();i++){
                       liveModels.add(orders.get(i).getLive());
                   }
                }

                // The callback runs before the empty check, so an empty page still reaches the
                // list as an empty list rather than as null.
                callBack.requestCallBack(liveModels, page);
                if (orders == null || orders.size() == 0){
                    showOrderEmpty(true);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        // The empty-view action finishes the hosting activity before it opens LiveListAct, so
        // pressing back on the list does not return here.
        setLinesner(new BaseRecyclerViewFgm.OrderMoreLinesner() {
            @Override
            public void onClick(View view) {
                getTopActivity().finish();
                startActivity(LiveListAct.class);
            }
        });
    }
}
