/*
 * Shows the user's collected live sessions as a paged list loaded through LiveModel. getData is
 * called by the base list fragment for each page and forwards the outcome to the base callback.
 * Unlike the other collection lists, it sets no click listener on its adapter. It is subscribed to
 * the default EventBus from onCreate to onDestroy and refreshes whenever a GoodsCollectionEvent is
 * posted.
 */
package com.rennoro.nuts.ui.act.me.collection;

import android.os.Bundle;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.GoodsCollectionEvent;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.live.LiveCollectionApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LivesCollectionListFgm extends BaseRecyclerViewFgm {


    public static LivesCollectionListFgm newInstance() {
        Bundle args = new Bundle();
        LivesCollectionListFgm fragment = new LivesCollectionListFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, where the matching unregister releases this fragment
        // from the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new LiveCollectionApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // Index page - 1 is requested, so page 1 fetches index 0. The isLocal flag is ignored;
        // success passes the list and failure passes null, both with the original page number.
        LiveModel.getCollectionLives(getTopActivity(), page - 1, getProgressView(state), new LiveModel.LiveCallback() {
            @Override
            public void requestCallback(boolean isLocal, List<LiveModel> list) {
                callBack.requestCallBack(list, page);
            }

            @Override
            public void onFailed(String msg) {
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        // Same styling as the other collection lists: white background and a 12dp top inset that
        // rows can scroll through because clipping is off.
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);

    }

    @Subscribe
    public void onEvent(GoodsCollectionEvent event) {
        onRefresh();
    }
}
