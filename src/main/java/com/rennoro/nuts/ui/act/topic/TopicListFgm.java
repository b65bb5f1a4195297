/*
 * Pages through topics in a recycler view and opens TopicDetailAct for a tapped topic. The base
 * fragment asks getData for a page, and this class turns the page into a ct cursor for
 * TopicModel.getTopicList, then hands the result or null back through the request callback.
 * setWidgetState connects item taps from TopicApt to onItemClick.
 */
package com.rennoro.nuts.ui.act.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.TopicModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.topic.TopicApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

public class TopicListFgm extends BaseRecyclerViewFgm implements TopicApt.TopicClickListener {

    /**
     * Arguments are an empty bundle; the fragment reads no arguments itself.
     */
    public static TopicListFgm newInstance() {
        Bundle args = new Bundle();
        TopicListFgm fragment = new TopicListFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new TopicApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // Page 1 uses ct 0; later pages use the ct of the last loaded topic minus one, so a last
        // item with ct 1500 asks for 1499 and below. This assumes later pages come only after
        // items are loaded and that every item is a TopicModel.
        long ct = (page == 1) ? 0 : ((TopicModel) getDataSource().get(getDataSource().size() - 1)).getCt() - 1;
        TopicModel.getTopicList(getTopActivity(), ct, getProgressView(state), new TopicModel.TopicCallback() {
            @Override
            public void onSuccess(boolean isLocal, TopicModel data, List<TopicModel> list) {
                callBack.requestCallBack(list, page);
            }

            @Override
            public void onFailed(String msg) {
                // Failure reports a null list for the same page, leaving it to the base class to
                // treat that as no data.
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        ((TopicApt) getParentAdapter()).setRecyclerViewClickListener(this);
        // With clipping off, the 8dp top padding is a gap at rest that items scroll through
        // instead of being cut off.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(8), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
    }

    @Override
    public void onItemClick(View view, int position, TopicModel data) {
        // Taps without a model are ignored.
        if (data != null) {
            Intent intent = new Intent(getTopActivity().getApplicationContext(), TopicDetailAct.class);
            intent.putExtra("topic_id", data.getId());
            startActivity(intent);
        }
    }
}
