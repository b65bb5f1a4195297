/*
 * Lists the forum posts of the user given by the "uid" argument, with MeForumApt supplying the
 * rows. getUserForum takes no page number, so every page the base class asks for repeats the same
 * request, and the result is handed back under that page. A failed request or an empty list shows
 * the empty view.
 */
package com.rennoro.nuts.ui.act.forum;

import android.os.Bundle;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.model.ForumModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.forum.MeForumApt;

public class AllForumFgm extends BaseRecyclerViewFgm {
    public static AllForumFgm newInstance(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        AllForumFgm fgm = new AllForumFgm();
        fgm.setArguments(bundle);
        return fgm;
    }
    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new MeForumApt(getContext());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The uid comes from the arguments set in newInstance, so an instance built any other way
        // has no arguments and this call fails.
        NutsLoading.getInstance().getUserForum(getContext(), getArguments().getString("uid"), new RequestCallback<ForumModel>() {
            @Override
            public void requestCallBack(boolean usingLocalCache, int code, ForumModel result, String failMsg) {
                if (code == NutsRequest.REQUEST_OK) {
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

    }
}
