/*
 * Shows a paged list of columns in a recycler view, loading 20 at a time through
 * ColumnModel.getColumnList. The base fragment takes its row adapter from getAdapter and asks
 * getData for each page, and the callback hands the rows, or null, back to the base list. The
 * fragment stays registered on the default EventBus from onCreate to onDestroy, so a
 * ColumnOrderSuccessEvent reloads the list.
 */
package com.rennoro.nuts.ui.act.column;

import android.graphics.Color;
import android.os.Bundle;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.event.ColumnOrderSuccessEvent;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.column.ColumnListApt;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 专栏列表
 */

public class ColumnListFgm extends BaseRecyclerViewFgm implements Constants {

    public static ColumnListFgm newInstance(String label) {
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        ColumnListFgm fragment = new ColumnListFgm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to the
        // destroyed fragment and goes on delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new ColumnListApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The base list counts pages from 1 but the request takes page - 1, so page 1 asks for
        // index 0 with 20 rows.
        ColumnModel.getColumnList(getTopActivity(), getProgressView(state), page - 1, 20, "",
                1, new ColumnModel.ColumnCallback() {
                    @Override
                    public void onSuccess(boolean fromLocal, ColumnModel result, List<ColumnModel> listData) {
                        callBack.requestCallBack(listData, page);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // On failure a toast is shown and callBack ends the load with no rows.
                        NutsToastUtil.toast(getTopActivity(), errorMsg);
                        callBack.requestCallBack(null, page);
                    }
                });
    }

    @Override
    public void setWidgetState() {
        // A 2 dp top padding with clipToPadding off lets rows scroll up through the padded strip
        // instead of being cut at it.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(2.0F), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundColor(Color.parseColor("#F1F1F1"));
    }

    @Subscribe
    public void onEventMainThread(ColumnOrderSuccessEvent event) {
        onRefresh();
    }
}
