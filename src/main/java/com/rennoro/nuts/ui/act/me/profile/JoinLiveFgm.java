/*
 * Lists the live sessions a given user has joined by paging through that user's live orders with a
 * timestamp cursor. Each order's live is flagged as attended or not according to the "type"
 * argument before the page goes back to the base list fragment. The until field carries the cursor
 * between getData calls and is reset whenever page 1 is requested.
 */
package com.rennoro.nuts.ui.act.me.profile;

import android.os.Bundle;
import android.widget.Toast;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.live.MyLiveApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class JoinLiveFgm extends BaseRecyclerViewFgm {
    /**
     * getCt of the last order on the latest non-empty page; 0 asks for the first page.
     */
    private long until = 0;

    /**
     * The type decides the attended flag: "other" marks every listed live as not attended, and any
     * other value marks them attended.
     */
    public static JoinLiveFgm newInstance(String uId, String type) {
        Bundle args = new Bundle();
        args.putString("id", uId);
        args.putString("type", type);
        JoinLiveFgm fragment = new JoinLiveFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new MyLiveApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, final int state, final LibraryBaseListRequest callBack) {
        // A request for page 1 drops the old cursor so the list starts over.
        if (page == 1) until = 0;
        OrderModel.getUserLiveOrderList(getTopActivity(), getArguments().getString("id", ""), until, getProgressView(state), new OrderModel.OrderListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<OrderModel> orders) {
                List<LiveModel> liveModels = new ArrayList<>();
                if (!CheckTool.isEmpty(orders)) {
                    for (int i = 0; i < orders.size(); i++) {
                        // e.g. with two orders, i == 1 is the last index, so until takes the
                        // second order's ct.
                        if (orders.size() - 1 == i) {
                            until = orders.get(i).getCt();
                        }
                        LiveModel live = orders.get(i).getLive();
                        // The flag is overwritten on every live, so whatever the server sent is
                        // replaced by the value chosen from the type argument.
                        if (getArguments().getString("type").equals("other")) {
                            live.setAttended(false);
                        }else {
                            live.setAttended(true);
                        }
                        liveModels.add(live);
                    }
                }
                callBack.requestCallBack(liveModels, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                // Shows the error text, then still answers with an empty page so the list's
                // request is completed.
                Toast.makeText(getTopActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                callBack.requestCallBack(new ArrayList<LiveModel>(), page);
            }
        });
    }

    @Override
    public boolean isHaveLastPage() {
        return false;
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12.0f), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
    }
}
