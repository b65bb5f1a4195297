/*
 * Loads column orders page by page and shows the column of each order in a ColumnApt list. getData
 * asks OrderModel for one page, using the ct of the last order received as the cursor for later
 * pages. It sets sub to 1 on every returned column and hands the list to the base list's callback.
 * An empty or failed load shows the empty-order view. lastOrder is the state that getData writes
 * and getLastCt reads.
 */
package com.rennoro.nuts.ui.act.me.column;

import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.column.ColumnListAct;
import com.rennoro.nuts.ui.adapter.column.ColumnApt;

import java.util.ArrayList;
import java.util.List;

public class MyColumnFgm extends BaseRecyclerViewFgm{

    /**
     * Last order of the most recent non-empty page. It is not reset when page 1 reloads, but page
     * 1 does not read it.
     */
    private OrderModel lastOrder;

    public static MyColumnFgm newInstance() {
        Bundle args = new Bundle();
        MyColumnFgm fragment = new MyColumnFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new ColumnApt(getTopActivity(), false);
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // Page 1 always sends 0, so a refresh starts from the top. Later pages continue from
        // getLastCt().
        OrderModel.getColumnOrderList(getTopActivity(), page == 1 ? 0 : getLastCt(), getProgressView(state), new OrderModel.OrderListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<OrderModel> orders) {
                List<ColumnModel> columnModels = new ArrayList<>();
                if (!CheckTool.isEmpty(orders)) {
                    // Stored before the loop, so the next request's cursor follows this page's
                    // final order.
                    lastOrder = orders.get(orders.size() - 1);
                    for (int i = 0; i < orders.size(); i++) {
                        // sub is set on the column object held by the order, so the list below
                        // carries the change.
                        orders.get(i).getColumn().setSub(1);
                        columnModels.add(orders.get(i).getColumn());
                    }
                }
                // On success the callback always gets a list, which is empty when no orders came
                // back, together with the requested page.
                callBack.requestCallBack(columnModels, page);
                // This runs after the callback and applies to any page that returns nothing, not
                // only the first.
                if (orders == null || orders.size() == 0)
                    showOrderEmpty(true);
            }

            @Override
            public void onFailed(String errorMsg) {
                // A failure shows the empty view and ends the load.
                showOrderEmpty(true);
                // Unlike the success path, null is passed here instead of an empty list.
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        setLinesner(new OrderMoreLinesner() {
            @Override
            public void onClick(View v) {
                // The hosting activity is closed first, then ColumnListAct is opened.
                getTopActivity().finish();
                startActivity(ColumnListAct.class);
            }
        });
    }

    /**
     * Returns 0 when no order has been loaded yet. Example: a last ct of 1500
     * gives 1499.
     */
    protected long getLastCt() {
        return lastOrder != null ? lastOrder.getCt() - 1 : 0;
    }

}
