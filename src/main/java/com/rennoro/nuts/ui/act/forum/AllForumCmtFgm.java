/*
 * Shows the comment list for one forum item, keyed by the "uid" argument, in a RecyclerView run by
 * BaseRecyclerViewFgm, which calls getAdapter for the rows and getData for each page. getData asks
 * NutsLoading for a page and passes a non-empty result to the base callback; otherwise it shows
 * the empty view. Between onCreate and onDestroy the fragment listens on the default EventBus and
 * refreshes on new comments and on logins. removeCmt and jumpTop are exposed for the host.
 */
package com.rennoro.nuts.ui.act.forum;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.CmtEvent;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.model.CmtModel;
import com.rennoro.nuts.model.ForumCmtModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.forum.AllForumCmtApt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllForumCmtFgm extends BaseRecyclerViewFgm {
    private AllForumCmtApt allCmtApt;

    /**
     * Both arguments must be set here, because getAdapter and getData read them from
     * getArguments(), which is null for an instance created any other way.
     */
    public static AllForumCmtFgm newInstance(int type, String tId) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_cmt_resource_type", type);
        bundle.putString("uid", tId);
        AllForumCmtFgm fgm = new AllForumCmtFgm();
        fgm.setArguments(bundle);
        return fgm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered for its whole life so the @Subscribe methods below fire,
        // and onDestroy unregisters it so the bus stops holding this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        // The adapter is kept in a field so removeCmt and the new-comment event can flag it as
        // changed.
        allCmtApt = new AllForumCmtApt(getTopActivity(), getArguments().getInt("intent_cmt_resource_type"),getArguments().getString("uid"));
        return allCmtApt;
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        long lastCt = -1;
        if (page != 1) {
            lastCt = ((CmtModel) getDataSource().get(getDataSource().size() - 1)).getCt() - 1;
        }
        // The base class counts pages from 1 while the request gets page - 1, so the first load
        // asks for page 0.
        NutsLoading.getInstance().getForumListCmt(getTopActivity(), getArguments().getString("uid"), page - 1, 4, 0, new RequestCallback<ForumCmtModel>() {
            @Override
            public void requestCallBack(boolean usingLocalCache, int code, ForumCmtModel result, String failMsg) {
                // Any code other than 200 shows the empty view.
                if (code == NutsRequest.REQUEST_OK) {
                    // A null or empty list shows the empty view, and the base callback is not
                    // called for that page.
                    if (result.getData() != null && result.getData().size() != 0) {
                        callBack.requestCallBack(result.getData(),page);
                    } else {
                        showEmptyView(true);
                    }
                } else {
                    showEmptyView(true);
                }
            }
        });
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }

    public void removeCmt(int position) {
        // Positions at or past the end of the list are ignored, and the adapter is flagged before
        // the row is removed.
        if (position < getDataSource().size()) {
            if (!CheckTool.isEmpty(allCmtApt)) allCmtApt.setChange(true);
            removeData(getDataSource().get(position));
        }
    }

    @Subscribe
    public void onEventMainThread(CmtEvent cmtEvent) {
        if (cmtEvent.getOperate() == CmtEvent.NEW) {
            onRefresh();
            if (!CheckTool.isEmpty(allCmtApt)) allCmtApt.setChange(true);
        }
    }

    @Subscribe
    public void onEventMainThread(LoginEvent loginEvent) {
        onRefresh();
    }

    public void jumpTop() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getBaseRecyclerView().getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public boolean showNutsBottom() {
        return true;
    }
}
