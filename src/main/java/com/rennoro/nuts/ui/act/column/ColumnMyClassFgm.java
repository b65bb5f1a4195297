/*
 * Shows the signed-in user's own columns in a recycler view, fetching one page per
 * ColumnModel.getMyColumnList call. The base fragment requests pages through getData. A null or
 * empty result switches on the order-empty view, and that view's action posts a SetTabEvent. The
 * fragment stays on the default EventBus from onCreate to onDestroy and reloads on each
 * LoginEvent.
 */
package com.rennoro.nuts.ui.act.column;

import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.event.SetTabEvent;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.column.MyColumnClassApt;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的专栏
 */

public class ColumnMyClassFgm extends BaseRecyclerViewFgm {

    public static ColumnMyClassFgm newInstance(String label) {
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        ColumnMyClassFgm fragment = new ColumnMyClassFgm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(2.0F), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        // The action set here only posts a SetTabEvent when clicked. The fragment does not switch
        // tabs itself.
        setLinesner(new OrderMoreLinesner() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new SetTabEvent());
            }
        });
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new MyColumnClassApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // Only the zero-based page index is sent, so page 1 becomes 0. No page size is passed from
        // here.
        ColumnModel.getMyColumnList(getTopActivity(), page - 1, new ColumnModel.ColumnCallback() {
            @Override
            public void onSuccess(boolean fromLocal, ColumnModel result, List<ColumnModel> listData) {

                // Null and empty results are treated alike. The empty-state choice is made before
                // the rows are handed to callBack.
                if (listData == null || listData.size() == 0) {
                    showOrderEmpty(true);
                } else {
                    showEmptyView(false);
                }

                callBack.requestCallBack(listData, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure a toast shows the message, and callBack still receives null for this
                // page so the load finishes.
                NutsToastUtil.toast(getTopActivity(), errorMsg);
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        onRefresh();
    }

}
