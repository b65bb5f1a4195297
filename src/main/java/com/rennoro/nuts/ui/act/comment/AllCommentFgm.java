/*
 * Pages through the comments of one resource in a recycler list, with the resource type and id
 * kept in the fragment's arguments by newInstance. The base list class calls getAdapter and
 * getData. getData asks CmtModel for comments older than the last one loaded and passes the
 * result, or null on failure, back through the list callback. The hosting activity calls removeCmt
 * after a confirmed delete, and EventBus events for a new comment or a login reload from page one.
 * The fragment stays registered with the bus from onCreate to onDestroy.
 */
package com.rennoro.nuts.ui.act.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.CmtEvent;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.model.CmtModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.comment.AllCmtApt;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllCommentFgm extends BaseRecyclerViewFgm {

    /**
     * Arguments survive fragment recreation, so type and id travel here rather than through a
     * constructor. The keys are the same ones the activity reads from its extras.
     */
    public static AllCommentFgm newInstance(int type, String tId) {
        Bundle args = new Bundle();
        args.putInt("intent_cmt_resource_type", type);
        args.putString("intent_cmt_resource_id", tId);
        AllCommentFgm fragment = new AllCommentFgm();
        fragment.setArguments(args);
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

    private AllCmtApt allCmtApt;

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        // Kept in a field so that removeCmt and the new-comment handler can flag it with
        // setChange.
        allCmtApt = new AllCmtApt(getTopActivity(), getArguments().getInt("intent_cmt_resource_type"), getArguments().getString("intent_cmt_resource_id"));
        return allCmtApt;
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // Page 1 sends 0. Later pages send the last loaded item's ct minus 1, so if that item has
        // ct 1700 the request uses 1699 and continues from just before it. For any page after the
        // first, this needs the data source to hold at least one CmtModel.
        long mesTime = page == 1 ? 0 : ((CmtModel) getDataSource().get(getDataSource().size() - 1)).getCt() - 1;
        CmtModel.getAllCmtModels(getTopActivity(), getArguments().getInt("intent_cmt_resource_type"),
                getArguments().getString("intent_cmt_resource_id"), mesTime, getProgressView(state), new CmtModel.CmtRequestCallback() {
                    @Override
                    public void onSuccess(boolean islocal, CmtModel resource, List<CmtModel> resources) {
                        callBack.requestCallBack(resources, page);
                        // Only a first-page load scrolls back to the top, so appending later pages
                        // leaves the scroll position alone.
                        if (page == 1) {
                            jumpTop();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // A failure still reports back, with null, so the base list gets a
                        // callback for this page.
                        callBack.requestCallBack(null, page);
                    }
                });
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }

    /**
     * Positions at or beyond the current size are ignored, for example when the list was reloaded
     * after the dialog opened. Otherwise the adapter is flagged with setChange before the item is
     * removed from the data source.
     */
    public void removeCmt(int position) {
        if (position < getDataSource().size()) {
            if (!CheckTool.isEmpty(allCmtApt)) {
                allCmtApt.setChange(true);
            }
            removeData(getDataSource().get(position));
        }

    }

    @Subscribe
    public void onEventMainThread(CmtEvent event) {
        // Only NEW triggers a reload from page one. Other operations, including the PRAISE_DEL the
        // activity posts when it finishes, are ignored here.
        if (event.getOperate() == CmtEvent.NEW) {
            onRefresh();
            if (!CheckTool.isEmpty(allCmtApt)) {
                allCmtApt.setChange(true);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        onRefresh();
    }

    public void jumpTop() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getBaseRecyclerView().getLayoutManager();
        // Offset 0 places the first item flush with the top edge of the list.
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public boolean showNutsBottom() {
        return true;
    }
}
