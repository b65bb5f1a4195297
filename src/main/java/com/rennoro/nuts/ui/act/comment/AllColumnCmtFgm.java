/*
 * Loads a resource's comments page by page into a CommentApt and keeps the list current. The
 * resource id arrives in the arguments. The fragment listens on the event bus from onCreate to
 * onDestroy: a new-comment event or a login reloads the list. The host activity calls removeCmt
 * after a delete succeeds.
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
import com.rennoro.nuts.model.CommentModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.comment.CommentApt;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllColumnCmtFgm extends BaseRecyclerViewFgm {

    /**
     * Created in getAdapter, so it can be null before that; this is why it is checked before each
     * setChange call.
     */
    private CommentApt allCmtApt;

    public static AllColumnCmtFgm newInstance(int type, String tId) {
        Bundle args = new Bundle();
        args.putInt("intent_cmt_resource_type", type);
        args.putString("intent_cmt_resource_id", tId);
        AllColumnCmtFgm fragment = new AllColumnCmtFgm();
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

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        allCmtApt = new CommentApt(getTopActivity(), 1, getArguments().getString("intent_cmt_resource_id"));
        return allCmtApt;
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // Page 1 maps to index 0 on the server, page 2 to index 1.
        CommentModel.getAllCmtModels(getTopActivity(), getArguments().getString("intent_cmt_resource_id"), page - 1, getProgressView(state), new CommentModel.CommentRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, CommentModel cmtModel, List<CommentModel> cmtModels) {
                callBack.requestCallBack(cmtModels, page);
                if (page == 1) {
                    // After a first-page load, including a refresh, the list scrolls back to its
                    // first row.
                    jumpTop();
                }
            }

            // A failure ends the load with no rows.
            @Override
            public void onFailed(String errorMsg) {
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }


    public void removeCmt(int position) {
        // Positions past the end are ignored. Otherwise the adapter is marked changed, and the
        // item at that position is looked up and removed by value.
        if (position < getDataSource().size()) {
            if (!CheckTool.isEmpty(allCmtApt)) {
                allCmtApt.setChange(true);
            }
            removeData(getDataSource().get(position));
        }
    }

    @Override
    public boolean showNutsBottom() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(CmtEvent event) {
        if (event.getOperate() == CmtEvent.NEW) {
            // Other operate values pass through without any reload.
            onRefresh();
            if (!CheckTool.isEmpty(allCmtApt)) {
                allCmtApt.setChange(true);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        // Every login event reloads the list, whichever account logged in.
        onRefresh();
    }

    public void jumpTop() {
        // Requires the list to use a LinearLayoutManager; any other manager fails this cast.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getBaseRecyclerView().getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
    }
}
