/*
 * Shows the user's collected goods as a paged list and opens a product's detail screen on tap.
 * getData is driven by the base list fragment page by page, loads through GoodsModel and hands the
 * result to the base callback. The fragment is subscribed to the default EventBus between onCreate
 * and onDestroy, and each GoodsCollectionEvent reloads the list through onRefresh.
 */
package com.rennoro.nuts.ui.act.me.collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.GoodsCollectionEvent;
import com.rennoro.nuts.model.GoodsModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.goods.GoodsDetailAct;
import com.rennoro.nuts.ui.adapter.goods.GoodsCollectionApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsCollectionListFgm extends BaseRecyclerViewFgm implements GoodsCollectionApt.GoodsClickListener {


    public static GoodsCollectionListFgm newInstance() {
        Bundle args = new Bundle();
        GoodsCollectionListFgm fragment = new GoodsCollectionListFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new GoodsCollectionApt(getTopActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matches the unregister in onDestroy, which stops the bus from holding and notifying this
        // fragment once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The model takes a page index one lower than the base class's page, so page 3 asks for
        // index 2. Whether the list comes from cache or not, it goes to the base callback
        // unchanged; on failure the callback gets null for the same page.
        GoodsModel.getCollectionGoods(getTopActivity(), page - 1, getProgressView(state), new GoodsModel.GoodsListRequestCallback() {
            @Override
            public void onFailed(String errorMsg) {
                callBack.requestCallBack(null, page);
            }

            @Override
            public void onSuccess(boolean fromCache, List<GoodsModel> datas) {
                callBack.requestCallBack(datas, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        // The cast on the last line depends on getAdapter returning a GoodsCollectionApt; clipping
        // off lets rows scroll through the 12dp top padding.
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        ((GoodsCollectionApt) getParentAdapter()).setRecyclerViewClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position, GoodsModel data) {
        // Starts the product detail screen with the goods id under the key "goods_id".
        Intent intent = new Intent(getTopActivity().getApplicationContext(), GoodsDetailAct.class);
        intent.putExtra("goods_id", data.getId());
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(GoodsCollectionEvent event) {
        onRefresh();
    }
}
